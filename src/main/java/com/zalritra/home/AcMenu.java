/*
 * Shows a settings menu whose image buttons share one click listener that branches on which button
 * was pressed. The save button decodes a temporary JPEG from a hidden folder on external storage
 * and writes it again under a timestamp name in a visible folder. From API 23 it first asks for
 * write permission and resumes the save from the permission callback after a one-second delay. The
 * go button closes the menu with result code 4, the menu key also closes it, and the navigation
 * bar is hidden again on each resume and focus change.
 */
package com.zalritra.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.dialogs.Dialogs;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.interfaces.ISDCardSave;
import com.zalritra.home.navigation.HideNavigationButtons;
import com.zalritra.home.values.Values;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AcMenu extends Activity 
					implements IComponentsInitialize,
					ISDCardSave,
							   OnClickListener {
	
	private ImageButton mButtonSaveToSDCard = null;
	private ImageButton mButtonAbout = null;	
	private ImageButton mButtonGoTo = null;
	private ImageButton mButtonFacebook = null;
	private ImageButton mButtonTwitter = null;
	private ImageButton mButtonApps = null;
	private ImageButton mButtonWebSite = null;
	/**
	 * The request code tags the write-permission request so onRequestPermissionsResult can tell
	 * its answer apart and hand other codes to super.
	 */
	private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0;
	/**
	 * Built in initComponents and passed to every Dialogs call so those dialogs take the
	 * Theme_HoloDialog style instead of this activity's theme.
	 */
	private ContextThemeWrapper mContextWrapper = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Must follow requestWindowFeature, because Android rejects window feature requests made
		// after the content view is set.
		setContentView(R.layout.settings_menu);
		
		// Runs after setContentView because findViewById can only find the buttons once the layout
		// is inflated; earlier, the lookups return null and setOnClickListener throws.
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
		mContextWrapper = new ContextThemeWrapper(this, R.style.Theme_HoloDialog);
		mButtonSaveToSDCard = (ImageButton) findViewById(R.id.ib_square_sdcard);
		mButtonAbout = (ImageButton) findViewById(R.id.ib_square_about);
		mButtonGoTo = (ImageButton) findViewById(R.id.ib_square_go);
		mButtonFacebook = (ImageButton) findViewById(R.id.ib_square_facebook);
		mButtonTwitter = (ImageButton) findViewById(R.id.ib_square_twitter);
		mButtonApps = (ImageButton) findViewById(R.id.ib_square_apps);
		mButtonWebSite = (ImageButton) findViewById(R.id.ib_square_web);
		
		mButtonSaveToSDCard.setOnClickListener(this);
		mButtonAbout.setOnClickListener(this);
		mButtonGoTo.setOnClickListener(this);
		mButtonFacebook.setOnClickListener(this);
		mButtonTwitter.setOnClickListener(this);
		mButtonApps.setOnClickListener(this);
		mButtonWebSite.setOnClickListener(this);
		
	}
	
	@Override
    public boolean onKeyDown(int iKeyCode, KeyEvent clKeyEvent) {       
        // The menu key closes this menu, but the event still reaches super so default key handling
        // runs too.
        if(clKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if(iKeyCode == KeyEvent.KEYCODE_MENU) {
                finish();
            }   
        }
        return super.onKeyDown(iKeyCode, clKeyEvent);
    }

	@Override
	public void saveToSDCard() {
		// Reads temp.jpg from the hidden .HomeDesign folder and re-encodes it at JPEG quality 100
		// into the Home Design folder, named by the current milliseconds, for example 12345.jpg.
		try {
			Long milliseconds;
			milliseconds = System.currentTimeMillis();
			
			String mFullPath = Environment.getExternalStorageDirectory().toString().concat("/Home Design/");
			File mFolder = new File(mFullPath);
			// The boolean result is ignored; if the folder cannot be made, the FileOutputStream
			// constructor throws FileNotFoundException and the error toast is shown.
			mFolder.mkdir();
			
			File mFile = new File(mFolder, milliseconds.toString().concat(".jpg"));
			
			Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString().concat("/.HomeDesign/").concat("temp.jpg"));
			if (bmp == null) { //Docasny obrazok chyba alebo sa neda precitat
				throw new FileNotFoundException();
			}
			OutputStream fout = null;
			
			fout = new FileOutputStream(mFile);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.flush();
			fout.close();
			
			// The message rebuilds the same folder path and file name used for mFile.
			Toast.makeText(this, getString(R.string.save_to_sd_card).concat(mFullPath.concat(milliseconds.toString()).concat(".jpg")),
					Toast.LENGTH_LONG).show();
			
		} catch (FileNotFoundException e) {
			Toast.makeText(this, R.string.error_save_to_sd_card, Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(this, R.string.error_save_to_sd_card, Toast.LENGTH_LONG).show();
		}
	}
	
	private void finishCurrentActivity() {
		finish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			
	    if(requestCode == REQUEST_WRITE_EXTERNAL_STORAGE){
	       // who stays 0 unless a later entry matches; onClick requests only the write permission,
	       // so index 0 is that permission.
	       int who = 0;
	       for(int i =0; i < permissions.length; i++){
	    	   if(permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE){
	    		   who = i;
	    	   }
	       }
	       
	       // An empty grantResults array leaves the method without saving and without any toast.
	       if (grantResults.length > 0) {
	            if (grantResults[who] == PackageManager.PERMISSION_GRANTED) {
	            	
	            	// A 1000 ms timer with a 1000 ms tick interval only delays the save and close
	            	// by one second; onTick does nothing.
	            	new CountDownTimer(1000, 1000) {
	   				 
	        			@Override
	        			public void onTick(long millisUntilFinished) { }
	   					
	        			@Override
	        			public void onFinish() {
	        				saveToSDCard();
	        				finishCurrentActivity();
	        			}
	        		}.start();
	            	
	            }else{
	        		Toast.makeText(this, "To record your contacts on the list and call them you need to allow permissions. Go to Settings > Installed Apps > My Assistant > App Permissions" ,
							Toast.LENGTH_LONG).show();
	            }
	        }
	        
	    }else{
	    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    }
	
	}

	@Override
	public void onClick(View v) {
		if(v == mButtonSaveToSDCard) {
			AnimateComponents.animate(this, mButtonSaveToSDCard);
			// From API 23 the save runs at once only when both RECORD_AUDIO and
			// WRITE_EXTERNAL_STORAGE are granted; otherwise only the write permission is requested
			// and the save continues in onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= 23) {
			        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
			                == PackageManager.PERMISSION_GRANTED 
			                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			                == PackageManager.PERMISSION_GRANTED ) {

			            saveToSDCard();                               
			            // The menu closes whether the save succeeded or showed the error toast.
			            finishCurrentActivity();            
			            
			        } else {          
			        	
			            // A method of the current Activity (subclass of Activity)
			        	String [] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
			        	requestPermissions(permissions, REQUEST_WRITE_EXTERNAL_STORAGE);    
			                            
		        }
		    }else{
		    	
				saveToSDCard();			    	
		    	finishCurrentActivity();
		    }
		} else if(v == mButtonAbout) {
			startActivity(new Intent(this, AcAbout.class));
		} else if(v == mButtonFacebook) {
			AnimateComponents.animate(this, mButtonFacebook);
			Dialogs.dialogOpenFacebookPage(mContextWrapper, this);
		} else if(v == mButtonTwitter) {
			AnimateComponents.animate(this, mButtonTwitter);
			Dialogs.dialogOpenTwitterPage(mContextWrapper, this);
		} else if (v == mButtonGoTo) {
			// Code 4 reaches the starting activity only if it launched this menu for a result.
			setResult(4);
			finish();
		} else if(v == mButtonApps ) {
			AnimateComponents.animate(this, mButtonApps);
			Dialogs.dialogMoreGames(mContextWrapper, this);
		} else if(v == mButtonWebSite ) {
			Values.webSite(this, "http://www.studio.example");
		}

	}

}
