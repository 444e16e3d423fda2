/*
 * Slides an assistant panel in on start. Tapping the image forwards the two ad extras to
 * AcAsisstantAd, then animates the panel out and finishes. Tapping close only animates out and
 * finishes, and back does nothing.
 */
package com.zalritra.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.interfaces.IComponentsInitialize;

public class AcAssistantInterstitial extends Activity implements IComponentsInitialize, 
    	View.OnClickListener {
	
	private RelativeLayout mLayoutBase = null;
	private ImageView mImageAssistant = null;
	private Button mButtonClose = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assistand_interestial);
        initComponents();
	}
	
	@Override
	public void initComponents() {
		mLayoutBase = (RelativeLayout) findViewById(R.id.layout_assistant_interestial);
		mImageAssistant = (ImageView) findViewById(R.id.iv_assistant_interestial);
		mButtonClose = (Button) findViewById(R.id.b_assistant_interestial_close);
		mImageAssistant.setOnClickListener(this);
		mButtonClose.setOnClickListener(this);
		//Nastavujem animaciu
		AnimateComponents.animate(this, mLayoutBase, R.anim.push_up_in);
	}
	
	//Tlacidlo spat sa ignoruje
	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onClick(View v) {
		if (v == mImageAssistant) {
			// With no extras, a tap on the image is ignored and the panel stays up.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String packageName = extras.getString("EXTRA_AD_PACKAGE");
				String adUrl = extras.getString("EXTRA_AD_URL");
				
				//Spustam animaciu a novu aktivitu s reklamou
				Intent intent = new Intent(this, AcAsisstantAd.class);
				//Posielam tam parametre
				intent.putExtra("EXTRA_AD_PACKAGE", packageName);
				// The keys must match the ones AcAsisstantAd reads, or it receives null values.
				intent.putExtra("EXTRA_AD_URL", adUrl);
				AnimateComponents.animateLaunchAndFinish(this, intent, mLayoutBase, R.anim.push_up_out);
			}
		}
		else if (v == mButtonClose) {
			AnimateComponents.animateAndFinish(this, mLayoutBase, R.anim.push_up_out);
		}
	}
	
}
