/*
 * Reads and writes Android SharedPreferences, all in private mode. Overloads without a file name
 * use the general PREFERENCE_FILE, while those taking a filename use the named file. Each write
 * commits synchronously, and each single-key read returns a fixed default when the key is absent.
 * isUnsubscribe and checkRating read flags from the general file, and checkRating uses its flag to
 * decide whether to open the rate screen.
 */
package com.zalritra.home.options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalritra.home.AcRateMeWith5Stars;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Access to application settings
 */
public class XMLSettings {

	public static final String PREFERENCE_FILE = "preference_project_home_general";
	public static final String PREFERENCE_FILE_FAVORITES = "preference_favorites";
	public static final String PREFERENCE_FILE_ADVERTISE = "preferences_assist_ad_notify";

	public static final String PREFERENCE_FILE_LIVING_ROOM = "preference_project_home_living_room";
	public static final String PREFERENCE_FILE_KITCHEN = "preference_project_home_kitchen";
	public static final String PREFERENCE_FILE_BEDROOM = "preference_project_home_bedroom";
	public static final String PREFERENCE_FILE_BATHROOM = "preference_project_home_bathroom";
	public static final String PREFERENCE_FILE_CHAIR = "preference_project_home_chair";
	public static final String PREFERENCE_FILE_KID_ROOM = "preference_project_home_kid_room";
	public static final String PREFERENCE_FILE_CORRIDOR = "preference_project_home_corridor";

	/**
	 * @return All values stored in the given preference file
	 */
	public static List<String> readPreferencesArray(Context context,
			String filename) {
		// getAll returns every key-value pair in the file, but only the values are copied, so the
		// keys are lost and non-string values also end up in the raw list.
		Map<String, ?> prefs = context.getSharedPreferences(filename,
				Context.MODE_PRIVATE).getAll();
		List out = new ArrayList<String>();
		for (Object value : prefs.values()) {
			out.add(value);
		}
		return out;
	}

	/**
	 * commit writes to disk before returning, and its boolean result is not checked.
	 */
	public static void savePreferences(Context context, String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putString(key, value);
		editor.commit();
	}

	public static String readPreferences(Context context, String key) {
		// A missing key yields an empty string, not null.
		return context.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * Same as the two-argument string save but writes to the named file instead of the general
	 * one.
	 */
	public static void savePreferences(Context context, String filename,
			String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				filename, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void savePreferences(Context context, String key,
			int versionCode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putInt(key, versionCode);
		editor.commit();
	}

	public static void savePreferences(Context context, String key,
			boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean(key, value);
		editor.commit();
	}

	public static String readPreferences(Context context, String filename,
			String key) {
		return context.getSharedPreferences(filename, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	public static boolean readPreferencesBool(Context context, String key) {
		return context.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static int readPreferencesInt(Context context, String key) {
		// Missing keys read as 1, not 0.
		return context.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE).getInt(key, 1);
	}

	/**
	 * Delete item
	 */
	public static void deleteFavorites(Context context, String filename,
			String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		// Removing a key that is absent leaves the file unchanged.
		sharedPreferences.edit().remove(key).commit();
	}

	public static void checkEULA(Activity context) {
	}
	
	public static boolean isUnsubscribe(Activity context) {
		// Reads the flag from the general file, so it stays false until true is saved under that
		// key.
		return readPreferencesBool(context, "AD_UNSUBSCRIBE");
	}

	public static void checkRating(Context context) {
		// The rate screen opens on every call until EXTRA_RATE_ME_DONT_SHOW is saved as true in
		// the general file.
		if (!readPreferencesBool(context, "EXTRA_RATE_ME_DONT_SHOW")) {
			context.startActivity(new Intent(context,
					AcRateMeWith5Stars.class));
		}
	}
}
