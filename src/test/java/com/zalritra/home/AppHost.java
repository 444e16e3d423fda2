package com.zalritra.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalritra.home.options.XMLSettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: start screens as the app does, wait for server answers, reach the server. */
final class AppHost {

	/**
	 * Folder root of the rooms on the server; a room's address is this plus its folder name and a
	 * slash, for example ROOMS + "Kid_Room/".
	 */
	static final String ROOMS = "http://files.example/android/project_home/";

	/** The main screen, with the rate-me screen and the assistant ad already dealt with. */
	static AcMain mainScreen() {
		// Both flags are saved before setup, so the main screen opens neither the rate-me screen
		// nor the ad, and opened() sees only what the test itself causes.
		XMLSettings.savePreferences(RuntimeEnvironment.getApplication(), "EXTRA_RATE_ME_DONT_SHOW", true);
		XMLSettings.savePreferences(RuntimeEnvironment.getApplication(), "AD_UNSUBSCRIBE", true);
		return Robolectric.buildActivity(AcMain.class).setup().get();
	}

	/** Starts the screen that an intent of the app names. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so the intent must name one; an intent
		// without a component fails here.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** What an activity opened since last asked, oldest first. */
	static List<Intent> opened(Activity activity) {
		List<Intent> opened = new ArrayList<>();
		// Each call removes the newest started intent. Adding at the front gives oldest first and
		// leaves nothing for the next caller.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
			opened.add(0, next);
		}
		return opened;
	}

	/** The one screen an activity opened since last asked. */
	static Intent openedOne(Activity activity) {
		List<Intent> opened = opened(activity);
		if (opened.size() != 1) {
			throw new AssertionError("opened " + opened);
		}
		return opened.get(0);
	}

	/** Runs the main looper, as the device does, until the condition holds (10 s at most). */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		// 400 rounds of 25 ms are the 10 s. The sleep gives background threads time to finish, and
		// idle() then runs what they posted.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("waited 10 s in vain");
	}

	/**
	 * Reads the whole body as UTF-8; an error status makes getInputStream throw.
	 */
	static String fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString(StandardCharsets.UTF_8);
		}
	}

	/** The picture server keeps what is posted under its path. */
	static void put(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// Asking for the status makes the request complete. The status itself is ignored.
		connection.getResponseCode();
	}
}
