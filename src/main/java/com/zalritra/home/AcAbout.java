/*
 * Shows the about screen without a title bar and hides the navigation buttons each time the
 * activity resumes or its window focus changes.
 */
package com.zalritra.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zalritra.home.navigation.HideNavigationButtons;

public class AcAbout extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);	
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        HideNavigationButtons.hide(this);
    }
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	    // Runs on focus changes that don't trigger onResume.
	    HideNavigationButtons.hide(this);
	}

}
