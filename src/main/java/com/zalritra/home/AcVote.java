/*
 * Shows a vote image that animates on creation and uses the intent extras to ask
 * MyServer.getRating for the rating of one picture in one category. The category is found by
 * matching the folder URL extra exactly against seven known folders. Each match passes the text
 * view, a .txt URL built from the folder and the picture number, the number itself, a per-category
 * preference name and a script URL in the same folder. Tapping the image closes the activity.
 */
package com.zalritra.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.navigation.HideNavigationButtons;
import com.zalritra.home.server.MyServer;

public class AcVote extends Activity 
					implements IComponentsInitialize,
							   OnClickListener {
	
	public static final String 	TAG 					= 		"AcVote";
	/**
	 * Integer extra that names the picture inside its category folder. If it is absent it reads as
	 * 0.
	 */
	public static final String EXTRA_VOTE_PICTURE 		= 		"EXTRA_VOTE_PICTURE";
	
	private ImageView mImageVote = null;
	private TextView mTextVote = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vote);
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
		mImageVote = (ImageView) findViewById(R.id.iv_vote);
		mTextVote = (TextView) findViewById(R.id.tv_vote);
		mImageVote.setOnClickListener(this);
		
		// The animation starts before the extras are read, so it plays whether or not a rating
		// request is made.
		AnimateComponents.animate(this, mImageVote);
		
		Bundle mBundle = getIntent().getExtras();
		if(mBundle != null) {
			// Boxed into an Integer so that toString can build the file name. For example, picture
			// 7 in the Kitchen folder gives that folder URL followed by 7.txt.
			Integer mVotePicture = mBundle.getInt(EXTRA_VOTE_PICTURE);			
			String sURLServer = mBundle.getString("EXTRA_CUSTOM_SERVER_URL");
			
			// The comparison is exact, so a folder URL that differs in case or lacks the trailing
			// slash matches no branch and no rating is requested.
			if(sURLServer.equals("http://files.example/android/project_home/Bedroom/")) {
				// Only the preference name and the folder differ between branches. The text view
				// and the picture number are passed the same way in every branch.
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_bedroom", "http://files.example/android/project_home/Bedroom/fsavRfall11.php");			
			} else if(sURLServer.equals("http://files.example/android/project_home/Bathroom/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_bathroom", "http://files.example/android/project_home/Bathroom/fsavRfall11.php");
			} else if(sURLServer.equals("http://files.example/android/project_home/Chair/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_chair", "http://files.example/android/project_home/Chair/fsavRfall11.php");
			} else if(sURLServer.equals("http://files.example/android/project_home/Corridor/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_corridor", "http://files.example/android/project_home/Corridor/fsavRfall11.php");
			} else if(sURLServer.equals("http://files.example/android/project_home/Kid_Room/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_kid_room", "http://files.example/android/project_home/Kid_Room/fsavRfall11.php");
			} else if(sURLServer.equals("http://files.example/android/project_home/Kitchen/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_kitchen", "http://files.example/android/project_home/Kitchen/fsavRfall11.php");
			} else if(sURLServer.equals("http://files.example/android/project_home/Living_Room/")) {
				MyServer.getRating(this, mTextVote, sURLServer.concat(mVotePicture.toString()).concat(".txt"), mVotePicture, "preference_project_home_living_room", "http://files.example/android/project_home/Living_Room/fsavRfall11.php");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Closes the activity without setting a result.
		if (v == mImageVote) 
			finish();
	}

}
