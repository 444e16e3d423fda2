/*
 * Drives the main screen. The tests check the count of working tiles and the rate-me screen on
 * first start with both of its buttons. They also check the exit dialog on back, room tiles that
 * open the category picture screen with a server folder, a last-picture key and a title, page
 * tiles that ask before opening a view intent, the home helper tile and the promo tile. Most tests
 * use AppHost.mainScreen, which presets the rate-me and ad flags so that only the screen under
 * test opens.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.mainScreen;
import static com.zalritra.home.AppHost.opened;
import static com.zalritra.home.AppHost.openedOne;
import static com.zalritra.home.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalritra.home.options.XMLSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void firstStartShowsTheTilesAndAsksForARating() {
		// Unsubscribing from ads leaves the rate-me screen as the one screen opened.
		XMLSettings.savePreferences(RuntimeEnvironment.getApplication(), "AD_UNSUBSCRIBE", true);
		AcMain main = Robolectric.buildActivity(AcMain.class).setup().get();

		// Tiles are taken to be the siblings of the bedroom tile. A child counts only if it has a
		// click listener and is visible, and 13 are expected.
		ViewGroup screen = (ViewGroup) main.findViewById(R.id.iv_bedroom).getParent();
		int tiles = 0;
		for (int i = 0; i < screen.getChildCount(); i++) {
			View tile = screen.getChildAt(i);
			tiles += tile.hasOnClickListeners() && tile.getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(13, tiles);
		assertEquals(AcRateMeWith5Stars.class.getName(), openedOne(main).getComponent().getClassName());
	}

	@Test
	public void rateMeOpensTheMarketOrStaysAwayAndNeverShowsAgain() throws Exception {
		// Each pass resets both flags, because the previous pass's click stores don't-show.
		for (int button : new int[] {R.id.b_vote_rate, R.id.b_vote_dont_show}) {
			XMLSettings.savePreferences(RuntimeEnvironment.getApplication(), "AD_UNSUBSCRIBE", true);
			XMLSettings.savePreferences(RuntimeEnvironment.getApplication(), "EXTRA_RATE_ME_DONT_SHOW", false);
			AcMain main = Robolectric.buildActivity(AcMain.class).setup().get();
			AcRateMeWith5Stars rate = start(openedOne(main));

			rate.findViewById(button).performClick();

			assertTrue(rate.isFinishing());
			if (button == R.id.b_vote_rate) {
				Intent market = openedOne(rate);
				assertEquals(Intent.ACTION_VIEW, market.getAction());
				assertEquals("http://market.android.com/details?id=com.zalritra.home", market.getDataString());
			} else {
				assertTrue(opened(rate).isEmpty());
			}
			// A fresh main screen opens nothing, so either choice keeps the rate-me screen away
			// from later starts.
			assertTrue(opened(Robolectric.buildActivity(AcMain.class).setup().get()).isEmpty());
		}
	}

	@Test
	public void rateMeIgnoresBack() throws Exception {
		AcMain main = Robolectric.buildActivity(AcMain.class).setup().get();
		// No flags are preset here, so the oldest opened intent is taken as the rate-me screen.
		AcRateMeWith5Stars rate = start(opened(main).get(0));

		// Both the down and the up key event are sent, so back is ignored whichever of them the
		// screen reacts to.
		rate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		rate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertFalse(rate.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		AcMain main = mainScreen();

		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.dialog_exit_text), shadowOf(exit).getMessage());
		assertFalse(main.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's work run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(main.isFinishing());
	}

	@Test
	public void roomTilesOpenTheirRooms() {
		AcMain main = mainScreen();
		// Each row holds the tile id, the server folder name, the last-picture key suffix and the
		// title string resource.
		Object[][] rooms = {
				{R.id.iv_bedroom, "Bedroom", "BEDROOM", R.string.menu_bedroom},
				{R.id.iv_bathroom, "Bathroom", "BATHROOM", R.string.menu_bathroom},
				{R.id.iv_chair, "Chair", "CHAIR", R.string.menu_chairs},
				{R.id.iv_corridor, "Corridor", "CORRIDOR", R.string.menu_corridor},
				{R.id.iv_kid_room, "Kid_Room", "KID_ROOM", R.string.menu_kid_room},
				{R.id.iv_kitchen, "Kitchen", "KITCHEN", R.string.menu_kithen},
				{R.id.iv_living_room, "Living_Room", "LIVING_ROOM", R.string.menu_living_room}};
		for (Object[] room : rooms) {
			main.findViewById((Integer) room[0]).performClick();

			Intent open = openedOne(main);
			assertEquals(AcLoadCategoryPic.class.getName(), open.getComponent().getClassName());
			// For example, the kid room tile passes ROOMS + "Kid_Room/" as the server URL and
			// "KEY_LAST_PICTURE_KID_ROOM" as the key.
			assertEquals(AppHost.ROOMS + room[1] + "/", open.getStringExtra("EXTRA_CUSTOM_SERVER_URL"));
			assertEquals("KEY_LAST_PICTURE_" + room[2], open.getStringExtra("EXTRA_CUSTOM_PICTURE_URL"));
			assertEquals(main.getString((Integer) room[3]), open.getStringExtra("EXTRA_TITLE"));
		}
		main.findViewById(R.id.iv_favorites).performClick();
		assertEquals(AcLoadFavorites.class.getName(), openedOne(main).getComponent().getClassName());
	}

	@Test
	public void pageTilesAskThenOpenTheirPages() {
		AcMain main = mainScreen();
		Object[][] pages = {
				{R.id.iv_more_apps, R.string.dialog_more_games_title, "market://search?q=pub:\"Example Publisher\""},
				{R.id.iv_facebook, R.string.dialog_open_fb_title, "http://m.facebook.com/example.page"},
				{R.id.iv_twitter, R.string.dialog_open_tw_title, "http://mobile.twitter.com/exampleuser"}};
		for (Object[] page : pages) {
			main.findViewById((Integer) page[0]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(main.getString((Integer) page[1]), shadowOf(dialog).getTitle());
			// Nothing opens until the dialog's positive button is pressed.
			assertTrue(opened(main).isEmpty());

			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();

			Intent open = openedOne(main);
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(page[2], open.getDataString());
		}
	}

	@Test
	public void homeHelperOpensItsMarketPageWhenNotInstalled() {
		AcMain main = mainScreen();

		main.findViewById(R.id.iv_home_helper).performClick();

		// The helper package is not installed on the Robolectric device, so its tile opens the
		// market page.
		assertEquals("http://market.android.com/details?id=org.tonee.inventions", openedOne(main).getDataString());
	}

	@Test
	public void promoVideoTileOnlyAnimates() {
		AcMain main = mainScreen();

		main.findViewById(R.id.iv_promo_video).performClick();

		assertTrue(opened(main).isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The promo tile opens nothing and shows no dialog; it only starts an animation on itself.
		assertTrue(main.findViewById(R.id.iv_promo_video).getAnimation() != null);
	}
}
