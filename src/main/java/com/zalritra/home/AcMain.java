/*
 * Shows the home screen's grid of category images and routes each tap to a category picture
 * viewer, the favorites screen or a dialog. onCreate removes the title bar, inflates the layout
 * and then runs initComponents, which binds every image and registers this activity as the click
 * listener for all of them. Each tap first animates the tapped image and then acts on it. A themed
 * context built in initComponents is shared by the back-press dialog and the dialog branches of
 * onClick. Navigation buttons are hidden again on every resume and focus change.
 */
package com.zalritra.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.dialogs.Dialogs;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.navigation.HideNavigationButtons;
import com.zalritra.home.options.XMLSettings;
import com.zalritra.home.server.MyServer;

/**
 * Main Activity.<br/>
 */
public class AcMain extends Activity
					implements IComponentsInitialize,
							   OnClickListener {
	
	/**
	 * Stays null until initComponents runs, so onBackPressed and the dialog branches of onClick
	 * depend on onCreate having finished.
	 */
	private ContextThemeWrapper 	mContextWrapper 		= null;
	
	private ImageView 				mImageBedroom 			= null;
	private ImageView 				mImageVideo 			= null;
	private ImageView 				mImageBathroom 			= null;	
	private ImageView 				mImageChair 			= null;
	private ImageView 				mImageCorridor 			= null;
	private ImageView 				mImageKidRoom 			= null;
	private ImageView 				mImageKitchen 			= null;
	private ImageView 				mImageLivingRoom 		= null;
	private ImageView 				mImageHomeHelper		= null;
	private ImageView 				mImageFavorites 		= null;
	private ImageView 				mImageMoreApplications 	= null;
	private ImageView 				mImageFacebook 			= null;
	private ImageView 				mImageTwitter 			= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, and initComponents must follow
		// it, because findViewById only finds views once the layout has been inflated.
		super.onCreate(savedInstanceState);
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Layout
		setContentView(R.layout.main);
		// Init all the components
		initComponents();
	}
	
	// To control the hide of the navigation buttons in the touch screen device
	@Override
	protected void onResume() {
		super.onResume();
		// Called on every resume and focus gain rather than once, so the buttons are hidden again
		// each time the activity comes back to the front.
		HideNavigationButtons.hide(this);
	}

	// To control the hide of the navigation buttons in the touch screen device
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		HideNavigationButtons.hide(this);
	}

	/**
	 * Intercept the back-button Android to show a back button
	 * dialog with some options.
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so pressing back alone does not close this activity;
		// only the dialog is shown.
		Dialogs.dialogExit(mContextWrapper, this);
	}

	@Override
	public void initComponents() {
		// Built before any listener is registered, so no tap can reach a dialog branch while the
		// wrapper is still null.
		mContextWrapper = new ContextThemeWrapper(this, R.style.Theme_HoloDialog);
		
		mImageBedroom 			= (ImageView) findViewById(R.id.iv_bedroom);
		mImageVideo 			= (ImageView) findViewById(R.id.iv_promo_video);
		mImageBathroom 			= (ImageView) findViewById(R.id.iv_bathroom);
		mImageChair 			= (ImageView) findViewById(R.id.iv_chair);
		mImageCorridor 			= (ImageView) findViewById(R.id.iv_corridor);
		mImageKidRoom 			= (ImageView) findViewById(R.id.iv_kid_room);
		mImageKitchen 			= (ImageView) findViewById(R.id.iv_kitchen);
		mImageLivingRoom 		= (ImageView) findViewById(R.id.iv_living_room);
		mImageHomeHelper 		= (ImageView) findViewById(R.id.iv_home_helper);
		mImageFavorites 		= (ImageView) findViewById(R.id.iv_favorites);
		mImageMoreApplications 	= (ImageView) findViewById(R.id.iv_more_apps);
		mImageFacebook 			= (ImageView) findViewById(R.id.iv_facebook);
		mImageTwitter 			= (ImageView) findViewById(R.id.iv_twitter);	
		
		// Every image shares this one listener, so all taps end up in onClick, which tells them
		// apart by reference.
		mImageBedroom.setOnClickListener(this);
		mImageVideo.setOnClickListener(this);
		mImageBathroom.setOnClickListener(this);
		mImageChair.setOnClickListener(this);
		mImageCorridor.setOnClickListener(this);
		mImageKidRoom.setOnClickListener(this);
		mImageKitchen.setOnClickListener(this);
		mImageLivingRoom.setOnClickListener(this);
		mImageHomeHelper.setOnClickListener(this);
		mImageFavorites.setOnClickListener(this);
		mImageMoreApplications.setOnClickListener(this);
		mImageFacebook.setOnClickListener(this);
		mImageTwitter.setOnClickListener(this);
		
		// Both run on each onCreate, including when the activity is re-created after a
		// configuration change.
		XMLSettings.checkRating(this);
		MyServer.loadAssistantAd(this);
	}
	
	/**
	 * Starts the category viewer with three string extras: the category's server folder, a
	 * per-category key name that is sent under EXTRA_CUSTOM_PICTURE_URL, and the screen title.
	 * AcVote compares its EXTRA_CUSTOM_SERVER_URL extra against these exact folder strings, so a
	 * folder changed here must be changed there as well.
	 */
	private void loadPictures(String sURLServer, String sLastPicture, String sTitle) { 
		Intent intent = new Intent(this, AcLoadCategoryPic.class);
		intent.putExtra("EXTRA_CUSTOM_SERVER_URL", sURLServer);
		intent.putExtra("EXTRA_CUSTOM_PICTURE_URL", sLastPicture);
		intent.putExtra("EXTRA_TITLE", sTitle);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {

		// Views are compared by identity. For the bedroom image this opens the viewer with the
		// Bedroom folder, KEY_LAST_PICTURE_BEDROOM and the localized bedroom title.
		if(v == mImageBedroom) {
			AnimateComponents.animate(this, mImageBedroom);			
			loadPictures("http://files.example/android/project_home/Bedroom/", "KEY_LAST_PICTURE_BEDROOM", getString(R.string.menu_bedroom));
		} else if(v == mImageVideo) {
			AnimateComponents.animate(this, mImageVideo);
			
		} else if(v == mImageBathroom) {
			AnimateComponents.animate(this, mImageBathroom);
			loadPictures("http://files.example/android/project_home/Bathroom/", "KEY_LAST_PICTURE_BATHROOM", getString(R.string.menu_bathroom));
		} else if(v == mImageChair) {
			AnimateComponents.animate(this, mImageChair);
			loadPictures("http://files.example/android/project_home/Chair/", "KEY_LAST_PICTURE_CHAIR", getString(R.string.menu_chairs));
		} else if(v == mImageCorridor) {
			AnimateComponents.animate(this, mImageCorridor);
			loadPictures("http://files.example/android/project_home/Corridor/", "KEY_LAST_PICTURE_CORRIDOR", getString(R.string.menu_corridor));
		} else if(v == mImageKidRoom) {
			AnimateComponents.animate(this, mImageKidRoom);
			loadPictures("http://files.example/android/project_home/Kid_Room/", "KEY_LAST_PICTURE_KID_ROOM", getString(R.string.menu_kid_room));
		} else if(v == mImageKitchen) {
			AnimateComponents.animate(this, mImageKitchen);
			loadPictures("http://files.example/android/project_home/Kitchen/", "KEY_LAST_PICTURE_KITCHEN", getString(R.string.menu_kithen));
		} else if(v == mImageLivingRoom) {
			AnimateComponents.animate(this, mImageLivingRoom);
			loadPictures("http://files.example/android/project_home/Living_Room/", "KEY_LAST_PICTURE_LIVING_ROOM", getString(R.string.menu_living_room));
		} else if(v == mImageFavorites) {
			AnimateComponents.animate(this, mImageFavorites);
			// Favorites open a separate activity that gets only a title, with no folder or key.
			Intent intent = new Intent(this, AcLoadFavorites.class);
			intent.putExtra("EXTRA_TITLE", getString(R.string.menu_favorites));
			startActivity(intent);
			
		} else if(v == mImageMoreApplications) {
			AnimateComponents.animate(this, mImageMoreApplications);
			Dialogs.dialogMoreGames(mContextWrapper, this);			
		} else if(v == mImageFacebook) {
			AnimateComponents.animate(this, mImageFacebook);
			Dialogs.dialogOpenFacebookPage(mContextWrapper, this);
			
		} else if(v == mImageTwitter) {
			AnimateComponents.animate(this, mImageTwitter);
			Dialogs.dialogOpenTwitterPage(mContextWrapper, this);
			
		 } else if(v == mImageHomeHelper) {
			AnimateComponents.animate(this, mImageHomeHelper);
			Dialogs.showHomeHelper(this);
		}

	}

}
