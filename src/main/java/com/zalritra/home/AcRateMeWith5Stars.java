/*
 * Asks the user to rate the app with two buttons and blocks the back key, so leaving requires a
 * button press. Each button writes EXTRA_RATE_ME_DONT_SHOW as true to preferences and closes. The
 * rate button also opens the store page for this app's package.
 */
package com.zalritra.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.navigation.HideNavigationButtons;
import com.zalritra.home.options.XMLSettings;
import com.zalritra.home.values.Values;

public class AcRateMeWith5Stars extends Activity 
								implements IComponentsInitialize,
								   		   OnClickListener {

	private Button mButtonDontShow = null;
	private Button mButtonStartRateMe = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rate_me_5_stars);
		
		initComponents();
		
	}

	@Override
	public void initComponents() {
		mButtonDontShow = (Button) findViewById(R.id.b_vote_dont_show);
		mButtonStartRateMe = (Button) findViewById(R.id.b_vote_rate);
		mButtonDontShow.setOnClickListener(this);
		mButtonStartRateMe.setOnClickListener(this);
		
		// Both buttons are animated when the screen opens and animated again on click.
		AnimateComponents.animate(this, mButtonStartRateMe);
		AnimateComponents.animate(this, mButtonDontShow);
		
	}
	
	// To control the hide of the navigation buttons in the touch screen device
	@Override
	protected void onResume() {
		super.onResume();
		HideNavigationButtons.hide(this);
	}

	// To control the hide of the navigation buttons in the touch screen device
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		HideNavigationButtons.hide(this);
	}

	// The back key is swallowed so the user has to pick one of the buttons
	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent clKeyEvent) {       
		if(clKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(iKeyCode == KeyEvent.KEYCODE_BACK) {
				// Returning false without calling super skips the default back handling, which
				// would otherwise close the activity.
				return false;
			}   
		}
		return super.onKeyDown(iKeyCode, clKeyEvent);
	}
	
	@Override
	public void onClick(View v) {
		if (v == mButtonStartRateMe) {
			AnimateComponents.animate(this, mButtonStartRateMe);
			// The flag is stored before the store opens, so it is saved even if the store cannot
			// be reached.
			XMLSettings.savePreferences(this, "EXTRA_RATE_ME_DONT_SHOW", true);
			// The store address ends with this app's package name, so it follows the package
			// without a hard-coded id.
			Values.applicationSearch(this, "http://market.android.com/details?id=".concat(this.getPackageName())); 
			finish();
        } else if(v == mButtonDontShow) {
        	AnimateComponents.animate(this, mButtonDontShow);
        	// The flag is the same one the rate button writes, so declining and rating leave the
        	// same preference state.
        	XMLSettings.savePreferences(this, "EXTRA_RATE_ME_DONT_SHOW", true);
        	finish();
        } 
	}
}
