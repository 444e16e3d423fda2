/*
 * Shows an ad screen built from two intent extras. The package extra is saved under a randomly
 * suffixed key in the "preferences_assist_ad_notify" preferences, and a talking frame animation
 * runs on the image view, with a view intent for the URL extra handed to Layer. Without extras the
 * activity finishes at once. Back is swallowed, the animation is stopped on destroy, and tapping
 * the unsubscribe text records a flag and shows a toast.
 */
package com.zalritra.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritra.home.anim.Layer;
import com.zalritra.home.frames.FramesTalking;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.options.XMLSettings;

import java.util.Random;

public class AcAsisstantAd extends Activity implements IComponentsInitialize, View.OnClickListener {
	
	private Layer mAnimation = new Layer();
	private ImageView mImageMotion = null;
	private TextView mTextUnsubscribe = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.assistant_ad);
	    initComponents();
	}

	@Override
	public void initComponents() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {		
			String packageName = extras.getString("EXTRA_AD_PACKAGE");
			String adUrl = extras.getString("EXTRA_AD_URL");
			// nextInt(Integer.MAX_VALUE) gives 0 to MAX_VALUE - 1, so a draw of 12345 yields the
			// key "KEY_AD_PACKAGE_12345"; each launch adds a new entry unless a number repeats.
			String randomNumber = new Random().nextInt(Integer.MAX_VALUE) + "";
			final String KEY_AD_PACKAGE = "KEY_AD_PACKAGE_" + randomNumber;
			
			//Ukladam package aplikacie do zdielanych nastaveni
			XMLSettings.savePreferences(this, "preferences_assist_ad_notify", KEY_AD_PACKAGE, packageName);
			
			mImageMotion = (ImageView) findViewById(R.id.iv_ad_motion);
			// The listener is only registered when extras exist; onClick matches on this exact
			// reference.
			mTextUnsubscribe = (TextView) findViewById(R.id.tv_ad_unsubscribe);
			
			//Ulozim tlacidlo, ktore aktivuje metodu onClick
			mTextUnsubscribe.setOnClickListener(this);
			
			//Zastavim animaciu
			mAnimation.stopAnimation();
			//Startujem animaciu
			mAnimation.startAnimation(this, mImageMotion, new FramesTalking().frames, 
				new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
		}
		//Nemam extra parametre, zatvaram aktivitu
		else {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        // Returning without calling super keeps the default back handling from starting, so
	        // back does not close the ad.
	        return false; //Tlacidlo spat sa ignoruje
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		//Zastavim animaciu
		mAnimation.stopAnimation();	
		// The animation is stopped before super.onDestroy so Layer stops driving the image view
		// once the activity is torn down.
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		if (v == mTextUnsubscribe) {
			//Uzivatel sa odhlasil z odberu reklamy, pridam do nastaveni info o tom
			XMLSettings.savePreferences(this, "AD_UNSUBSCRIBE", true);
			// Unsubscribing only stores the flag and shows the toast; the activity stays open.
			Toast.makeText(this, R.string.tonee_unsubscribe_message, Toast.LENGTH_LONG).show();
		}
	}

}
