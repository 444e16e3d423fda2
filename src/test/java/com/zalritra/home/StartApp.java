/*
 * Launches the main screen with a launcher intent and prints the resource names of the clickable,
 * visible tiles beside the bedroom tile. It then gives the looper about 3 s and prints the screens
 * started, oldest first, with any ad package. It asserts nothing, and no preferences are preset,
 * so what opens depends on the stored settings.
 */
package com.zalritra.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would, with Robolectric as the Android host, and prints
 * what the main screen shows and which screens it opens. README: the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.zalritra.home");
		AcMain main = Robolectric.buildActivity(AcMain.class, launch).setup().get();
		StringBuilder tiles = new StringBuilder();
		ViewGroup screen = (ViewGroup) main.findViewById(R.id.iv_bedroom).getParent();
		int count = 0;
		for (int i = 0; i < screen.getChildCount(); i++) {
			View tile = screen.getChildAt(i);
			// Counts clickable views, while MainScreenTest counts views with click listeners.
			if (tile.isClickable() && tile.getVisibility() == View.VISIBLE) {
				tiles.append("\n  ").append(main.getResources().getResourceEntryName(tile.getId()));
				count++;
			}
		}
		System.out.println("Home Design: " + main.getClass().getSimpleName() + " is showing " + count
				+ " tiles:" + tiles);
		// 60 × 50 ms gives started screens, including ones posted after background work, about 3 s
		// to appear.
		for (int wait = 0; wait < 60; wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		List<Intent> opened = new ArrayList<>();
		// Robolectric hands out the newest intent first, so inserting at index 0 gives
		// oldest-first order.
		for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null;) {
			opened.add(0, next);
		}
		for (Intent next : opened) {
			System.out.println("It opened: " + next.getComponent().getShortClassName()
					+ (next.hasExtra("EXTRA_AD_PACKAGE") ? " for " + next.getStringExtra("EXTRA_AD_PACKAGE") : ""));
		}
	}
}
