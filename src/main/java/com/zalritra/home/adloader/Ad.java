/*
 * Decides whether to start ad setup for an activity. While a stored boolean preference reads
 * false, loadAds sets it to true and proceeds without checking the network; after that, it
 * proceeds only when hasConnection finds a connected network.
 */
package com.zalritra.home.adloader;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalritra.home.options.XMLSettings;

public class Ad {

	/**
	 * Checks Wi-Fi, then mobile, then the active network, and returns true at the first connected
	 * one; a null lookup counts as not connected.
	 */
	public static boolean hasConnection(Activity activity) {

		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService ( Context.CONNECTIVITY_SERVICE );

		NetworkInfo wifiNetwork = cm.getNetworkInfo ( ConnectivityManager.TYPE_WIFI );

		if (wifiNetwork != null && wifiNetwork.isConnected ()) {
			return true;
		}

		NetworkInfo mobileNetwork = cm
				.getNetworkInfo ( ConnectivityManager.TYPE_MOBILE );

		if (mobileNetwork != null && mobileNetwork.isConnected ()) {
			return true;
		}
		
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo ();

		if (activeNetwork != null && activeNetwork.isConnected ()) {
			return true;
		}

		return false;
	}
	
	public void loadAds(Activity activity){
		if (!XMLSettings.readPreferencesBool(activity, "KEY_ADS_FIRST_TIME")) {

			// The flag is saved before initAds runs, so every later call takes the
			// connectivity-checked branch.
			XMLSettings.savePreferences(activity, "KEY_ADS_FIRST_TIME", true) ;
			
			initAds(activity);
			
		} else if(hasConnection(activity)){
			initAds(activity);
		}
	}
	
	private void initAds(Activity activity){
		
	}
}
