/*
 * Collects string constants for each room gallery: a preference key name, a server folder URL and
 * a rating script URL built from that folder, plus three EXTRA_ name constants. Instances carry a
 * mutable pair of server URL and XML key that callers fill through the setters, and both fields
 * stay null until their setters run.
 */
package com.zalritra.home.objects;

public class CustomURL {

	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	public static final String EXTRA_CUSTOM_PICTURE_URL = "EXTRA_CUSTOM_PICTURE_URL";
	public static final String EXTRA_CUSTOM_SERVER_URL = "EXTRA_CUSTOM_SERVER_URL";

	// Living room
	public static final String KEY_LAST_PICTURE_LIVING_ROOM = "KEY_LAST_PICTURE_LIVING_ROOM";
	public static final String SERVER_URL_LIVING_ROOM = "http://home-gallery.example/android/project_home/Living_Room/";
	/**
	 * Each rating script URL is the room's server URL plus the same script file name; every server
	 * URL ends with a slash, so the result names a file inside that room's folder.
	 */
	public static final String URL_RATING_SCRIPT_LIVING_ROOM = SERVER_URL_LIVING_ROOM+ "fsavRfall11.php";

	// Kitchen
	public static final String KEY_LAST_PICTURE_KITCHEN = "KEY_LAST_PICTURE_KITCHEN";
	public static final String SERVER_URL_KITCHEN = "http://home-gallery.example/android/project_home/Kitchen/";
	public static final String URL_RATING_SCRIPT_KITCHEN = SERVER_URL_KITCHEN	+ "fsavRfall11.php";

	// Bedroom
	public static final String KEY_LAST_PICTURE_BEDROOM = "KEY_LAST_PICTURE_BEDROOM";
	public static final String SERVER_URL_BEDROOM = "http://home-gallery.example/android/project_home/Bedroom/";
	public static final String URL_RATING_SCRIPT_BEDROOM = SERVER_URL_BEDROOM + "fsavRfall11.php";

	// Bathroom
	public static final String KEY_LAST_PICTURE_BATHROOM = "KEY_LAST_PICTURE_BATHROOM";
	public static final String SERVER_URL_BATHROOM = "http://home-gallery.example/android/project_home/Bathroom/";
	public static final String URL_RATING_SCRIPT_BATHROOM = SERVER_URL_BATHROOM + "fsavRfall11.php";

	// Chair
	public static final String KEY_LAST_PICTURE_CHAIR = "KEY_LAST_PICTURE_CHAIR";
	public static final String SERVER_URL_CHAIR = "http://home-gallery.example/android/project_home/Chair/";
	public static final String URL_RATING_SCRIPT_CHAIR = SERVER_URL_CHAIR + "fsavRfall11.php";
	
	// Kid room
	public static final String KEY_LAST_PICTURE_KID_ROOM = "KEY_LAST_PICTURE_KID_ROOM";
	public static final String SERVER_URL_KID_ROOM = "http://home-gallery.example/android/project_home/Kid_Room/";
	public static final String URL_RATING_SCRIPT_KID_ROOM = SERVER_URL_KID_ROOM + "fsavRfall11.php";
	
	// Corridor
	public static final String KEY_LAST_PICTURE_CORRIDOR = "KEY_LAST_PICTURE_CORRIDOR";
	public static final String SERVER_URL_CORRIDOR = "http://home-gallery.example/android/project_home/Corridor/";
	public static final String URL_RATING_SCRIPT_CORRIDOR = SERVER_URL_CORRIDOR + "fsavRfall11.php";

	/**
	 * Holds whatever key string a caller sets; none of the constants above is assigned to it
	 * automatically.
	 */
	private String mKeyXMLFile;

	public void setServerURL(String mUrl) {
		this.mServerURL = mUrl;
	}

	public String getServerURL() {
		return this.mServerURL;
	}

	public void setKeyXMLFile(String mKeyXML) {
		this.mKeyXMLFile = mKeyXML;
	}

	public String getKeyXMLFile() {
		return this.mKeyXMLFile;
	}

	/**
	 * Declared after the accessors, which is fine because Java methods can use fields declared
	 * anywhere in the class; it is null until setServerURL runs.
	 */
	private String mServerURL;
}
