/*
 * Full-screen message screen that picks its icon and text from two boolean intent extras and
 * closes when the icon is tapped. onCreate removes the title bar, inflates the layout and then
 * binds the views. Navigation buttons are hidden again on each resume and focus change.
 */
package com.zalritra.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.navigation.HideNavigationButtons;

public class AcMessage extends Activity 
					   implements IComponentsInitialize,
								  OnClickListener {
	
	public static final String TAG 					= 		"AcMessage";	
	/**
	 * Callers set one of these boolean extras. A key that is absent reads as false.
	 */
	public static final String EXTRA_INTERNET_MESSAGE 	= 		"EXTRA_INTERNET_MESSAGE";
	public static final String EXTRA_ERROR_MESSAGE 		= 		"EXTRA_ERROR_MESSAGE";
	
	private ImageView mImageIcon = null;
	private TextView mText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message);
		initComponents();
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
	
	@Override
	public void initComponents() {
		mImageIcon = (ImageView) findViewById(R.id.iv_message_icon);
		mText = (TextView) findViewById(R.id.tv_message_text);
		mImageIcon.setOnClickListener(this);	
		
		// If there are no extras, or both flags are false, the icon and text defined in the layout
		// stay unchanged.
		Bundle mBundle = getIntent().getExtras();
		if(mBundle != null) {
			boolean mInternetMessage = mBundle.getBoolean(EXTRA_INTERNET_MESSAGE);
			boolean mErrorMessage = mBundle.getBoolean(EXTRA_ERROR_MESSAGE);
			// The internet flag is checked first, so when both flags are true the connection
			// message is the one shown.
			if(mInternetMessage) {
				mImageIcon.setImageResource(R.drawable.internet_connection);
				mText.setText(R.string.message_internet_connection_err);		
			} else if(mErrorMessage) {
				mImageIcon.setImageResource(R.drawable.error);
				mText.setText(R.string.message_error_data_from_server);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mImageIcon) {
			// Sends RESULT_CANCELED to a caller that started this screen for a result, whichever
			// message was shown.
			setResult(RESULT_CANCELED);
			finish();
		}

	}

}
