package com.zalritra.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritra.home.anim.AnimateComponents;
import com.zalritra.home.interfaces.IComponentsInitialize;
import com.zalritra.home.navigation.HideNavigationButtons;
import com.zalritra.home.objects.CustomURL;
import com.zalritra.home.objects.Position;
import com.zalritra.home.options.XMLSettings;
import com.zalritra.home.server.MyServer;
import com.zalritra.home.values.Values;

import java.io.File;

/**
 * Browser for numbered server pictures. Picture N is serverURL + N + ".jpg", the highest number
 * comes from serverURL + "max.txt", and the current number is kept in preferences under the key
 * passed as EXTRA_CUSTOM_PICTURE_URL.
 */
public class AcLoadCategoryPic extends Activity implements IComponentsInitialize, 
    	View.OnClickListener {
	
	private ImageView mImageCurrentPic = null; 		//aktualny obrazok
	private ImageButton mButtonLoading = null; 		//priebeh animacie
	private TextView mTextCounter = null;			//pocitadlo pozicie obrazka v priecinku
	private Button mButtonPrevious = null;			//predchadzajuci obrazok
	private ImageButton mButtonLike = null;			//pridaj do ulubenych
	private Button mButtonNext = null;				//nasledujuci obrazok
	private Position mPosition = null;				//pozicia a info o obrazku
	private CustomURL mCustomURL = new CustomURL();	//Objekt adresy servra
	
	private LinearLayout mLayoutSearch = null;  	//Panel vyhladavania
	private EditText mEditSearch = null;		//vytiahnuty text
	private ImageButton mButtonGO = null; 			//vyhladaj obrazok
	private ImageButton mButtonCancel = null; 		//zrus
	private ImageButton mButtonSettings = null; 	//tlacitko settings
	
	private TextView mTextTitle = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);	
        setContentView(R.layout.load_category_pic);
        initComponents();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        // Hiding runs both here and on focus change, so it is applied again each time the window
        // comes back.
        HideNavigationButtons.hide(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        HideNavigationButtons.hide(this);
    }
	
	@Override
	public void initComponents() {	        
		mImageCurrentPic = (ImageView)findViewById(R.id.iv_current_picture);
		mButtonLoading = (ImageButton)findViewById(R.id.b_loading);
		mTextCounter = (TextView)findViewById(R.id.tv_counter);
		mButtonPrevious = (Button)findViewById(R.id.b_previous);
		mButtonLike = (ImageButton)findViewById(R.id.b_like);
		mButtonNext = (Button)findViewById(R.id.b_next);		
	    mLayoutSearch = (LinearLayout) findViewById(R.id.layout_search);
	    mEditSearch = (EditText) findViewById(R.id.et_search);
	    mButtonGO = (ImageButton) findViewById(R.id.b_search_go);
	    mButtonCancel = (ImageButton) findViewById(R.id.b_search_cancel);
	    mButtonSettings = (ImageButton) findViewById(R.id.b_settings);
	    mTextTitle = (TextView) findViewById(R.id.tv_title);
	    mImageCurrentPic.setOnClickListener(this);
	    mButtonPrevious.setOnClickListener(this);
		mButtonLike.setOnClickListener(this);
		mButtonNext.setOnClickListener(this);
		mButtonGO.setOnClickListener(this);
		mButtonCancel.setOnClickListener(this);
		mButtonSettings.setOnClickListener(this);
	
			
		//Vytiahnutie parametrov z Intentu
		Bundle extras = getIntent().getExtras();
		// With no extras the title is left unchanged, and loading still runs with whatever
		// mCustomURL holds.
		if (extras != null) {				
			//URL servra, kde su obrazky
			String serverURL = extras.getString("EXTRA_CUSTOM_SERVER_URL");
			
			//Nazov XML suboru v shareprefs
			String keyXMLfile = extras.getString("EXTRA_CUSTOM_PICTURE_URL");
			
			String title = extras.getString("EXTRA_TITLE");
			mTextTitle.setText(title);
			
			//Vlozenie parametrov do mCustomURL
			mCustomURL.setServerURL(serverURL);
			mCustomURL.setKeyXMLFile(keyXMLfile);
		}
			
		//Metoda na nacitanie obrazkov
		loadingForFirstTime();
	}
	
	//Metoda na nacitanie obrazkov
	private void loadingForFirstTime() {
		//Vytvorenie objektu, co bude obsahovat data o obrazkoch	
		mPosition = new Position();
		
		//Vyskladam URL suboru s cislom posledneho obrazka
	  	String urlLastPicture = mCustomURL.getServerURL().concat("max").concat(".txt");	  	
			  	
	  	//Vyskladam URL aktualneho obrazka
		Integer currentPosition = XMLSettings.readPreferencesInt(this, mCustomURL.getKeyXMLFile());
		// Nothing is placed between the parts, so the server URL must end with "/". Example:
		// ".../Bedroom/" with stored position 12 gives ".../Bedroom/12.jpg".
		String urlCurrentPicture = mCustomURL.getServerURL().concat(currentPosition.toString()).
			concat(".jpg");
		
		//Metoda, ktora obsluhuje nacitavanie obrazkov
		MyServer.loadingFirstTime(this, urlLastPicture, mPosition, mTextCounter, mImageCurrentPic, 
			urlCurrentPicture, mButtonLoading, mCustomURL.getKeyXMLFile());
	}
	
	//Metoda, ktora pise dole aktualne cislo
	private void currentPictureText(TextView textCounter, Position position) {
		//Nastavenie textu
		textCounter.setText(position.getCurrent().toString().concat(" / ").
			concat(position.getLast().toString()));	
	}
	
	//Metoda, ktora zobrazi obrazok v single okne
	public void zoomImage() {
	    try {
	        Intent intent = new Intent();
	        intent.setAction(Intent.ACTION_VIEW);
	        intent.setDataAndType(
	        	Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString().
        		concat("/.HomeDesign/").concat("temp.jpg"))), 
        		"image/*");
	        startActivity(intent);
	    } catch (Exception e) {
	    	Log.i(getClass().getName(), e.getMessage());
	    }
	}
			
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only key-down events are handled here. Other keys and actions fall through to super.
		if(event.getAction() == KeyEvent.ACTION_DOWN) { 
	    	if(keyCode == KeyEvent.KEYCODE_BACK) { //Tlacitko spat
	    		// Saves the position under the same key that loadingForFirstTime reads, so the
	    		// next visit resumes on this picture. mPosition is already set because onCreate
	    		// always runs loadingForFirstTime.
	    		XMLSettings.savePreferences(this, mCustomURL.getKeyXMLFile(), 
	    			mPosition.getCurrent().intValue());
	    		finish();
	    		return true;
	    	}
	    	else if(keyCode == KeyEvent.KEYCODE_MENU) { //Tlacitko menu
	    		// Request code 3 is shared with the settings button. onActivityResult waits for
	    		// result 4 to open the search panel.
	    		startActivityForResult(new Intent(this, AcMenu.class), 3);
	    		return true;
	    	}	
	    }
		
		return super.onKeyDown(keyCode, event);
	}
	
	//Po navrate z activity
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3 is the menu request code. Result 4 means the user asked for the search panel.
		if (requestCode == 3) {
			if (resultCode == 4) {
				AnimateComponents.animate(this, mLayoutSearch);
				mLayoutSearch.setVisibility(View.VISIBLE);
			} 
		} 
	}
	
	//Metoda, ktora prevedie usera na specificky obrazok
	private void go() {
		//Ziskam zadane cislo obrazka
		String input = mEditSearch.getText().toString();
		//Co nie je cislo, je ako prazdny textbox; cislo bez nul a znamienka na zaciatku
		input = Values.isInteger(input) ? String.valueOf(Integer.parseInt(input)) : "";
		//Ak je textbox prazdny
		if (input.equals("")) {
			AnimateComponents.animate(this, mButtonGO);
			Toast.makeText(this, getString(R.string.goto_message).concat(mPosition.getLast().toString()), 
				Toast.LENGTH_LONG).show();
		}
		else {
			// input is already normalised here, so "007" becomes 7 and the URL uses "7.jpg". The
			// range check below includes both first and last.
			int selected = Integer.parseInt(input);
			
			//Nachadza sa medzi povolenymi obrazkami?
			if (selected >= mPosition.getFirst().intValue() && 
					selected <= mPosition.getLast().intValue()) {
				//Vlozim do pozicie
				mPosition.setCurrent(selected);
				
				//Metoda, ktora nacita obrazok
				MyServer.getPicture(this, mImageCurrentPic, 
			  		mCustomURL.getServerURL().concat(input).
			  		concat(".jpg"), mButtonLoading);	
				
				//Vypisem, kolky je to obrazok a koniec
				currentPictureText(mTextCounter, mPosition);	
				
				//Vymazem editext
				mEditSearch.setText("");
				
				//Schova sa layout aj s tlacitkom
				AnimateComponents.animateAndHide(this, mButtonGO, mLayoutSearch);
				
				//Schova klavesnicu
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		        // The keyboard is hidden only after a valid jump. On an error it stays up so the
		        // user can correct the number.
		        imm.hideSoftInputFromWindow(mEditSearch.getWindowToken(), 0);
			}
			else { //Je mimo
				AnimateComponents.animate(this, mButtonGO);
				Toast.makeText(this, getString(R.string.goto_message).concat(mPosition.getLast().toString()), 
					Toast.LENGTH_LONG).show();
			}
		}
	}
	
	//Metoda, ktora obsluhuje tlacidla
	@Override
	public void onClick(View v) {
		if (v == mImageCurrentPic) { //zobrazim v jednoduchom okne obrazok
			zoomImage();
		}
		else if (v == mButtonPrevious) { //Predosly obrazok
			AnimateComponents.animate(this, mButtonPrevious);
			// previous() runs while the URL is built, so mPosition has already moved before
			// currentPictureText reads it. Keep the counter update after this call.
			MyServer.getPicture(this, mImageCurrentPic, 
			  	mCustomURL.getServerURL().concat(mPosition.previous().toString()).
				  concat(".jpg"), mButtonLoading);
			//Vypisem, kolky je to obrazok a koniec
			currentPictureText(mTextCounter, mPosition);
		}
		else if (v == mButtonLike) { //Hlasovanie za obrazok
			AnimateComponents.animate(this, mButtonLike);
			Intent intent = new Intent(this, AcVote.class);
			//Poslem mu aktualny obrazok
			intent.putExtra("EXTRA_VOTE_PICTURE", mPosition.getCurrent());
			intent.putExtra("EXTRA_CUSTOM_SERVER_URL", mCustomURL.getServerURL());
			startActivity(intent);
		}
		else if (v == mButtonNext) { //Nasledujuci obrazok
			AnimateComponents.animate(this, mButtonNext);
			// next() also moves mPosition while the URL is built, before the counter is written.
			MyServer.getPicture(this, mImageCurrentPic, 
			  	mCustomURL.getServerURL().concat(mPosition.next().toString()).
				  concat(".jpg"), mButtonLoading);
			
			//Vypisem, kolky je to obrazok a koniec
			currentPictureText(mTextCounter, mPosition);
		}
		else if (v == mButtonGO) { //Prejdi na zadany obrazok
			go();
		}
		else if (v == mButtonCancel) {
			//Schova sa layout aj s tlacitkom
			AnimateComponents.animateAndHide(this, mButtonCancel, mLayoutSearch);
		}
		else if (v == mButtonSettings) { //Vysuvne menu
			//Spusti animaciu a inicializuje settings activitu
			Intent intent = new Intent(this, AcMenu.class);
			// Uses the same request code 3 as the Menu key, so both paths end in onActivityResult.
			AnimateComponents.animateAndLaunchForResult(this, intent, 3, mButtonSettings);
		}
		
	}
	
}
