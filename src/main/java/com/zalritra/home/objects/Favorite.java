/*
 * Holds one saved picture's XML file name, server URL and position, and builds the picture's
 * address from the last two.
 */
package com.zalritra.home.objects;

public class Favorite {

	/**
	 * Don't forget to set server URL individually
	 */
	private String mXMLfile;
	private String mServerURL;
	private String mPicturePosition;

	public void setXMLfile(String XMLfile) {
		this.mXMLfile = XMLfile;
	}

	public String getXMLfile() {
		return mXMLfile;
	}

	public void setServerURL(String ServerURL) {
		this.mServerURL = ServerURL;
	}

	public String getServerURL() {
		return mServerURL;
	}

	public void setPicturePosition(String PicturePosition) {
		this.mPicturePosition = PicturePosition;
	}

	public String getPicturePosition() {
		return mPicturePosition;
	}

	/**
	 * @return Full URL with file extension
	 */
	public String getFullURL() {
		// Appends the position and then ".jpg" to the server URL, so a folder URL ending in "/"
		// plus position "12" gives that folder's "12.jpg"; a null server URL or position throws
		// NullPointerException.
		return this.getServerURL().concat(this.getPicturePosition())
				.concat(".jpg");
	}

}
