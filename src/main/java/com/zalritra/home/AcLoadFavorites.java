package com.zalritra.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.zalritra.home.objects.Favorite;
import com.zalritra.home.objects.Favorites;
import com.zalritra.home.options.XMLSettings;
import com.zalritra.home.server.MyServer;

import java.io.File;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Shows favourites from all seven room preference files. Each stored value is a picture number
 * that is joined with its room's server URL. It reuses the load_category_pic layout, with settings
 * hidden and the like button turned into remove.
 */
public class AcLoadFavorites extends Activity implements IComponentsInitialize, 
	View.OnClickListener {
	
	private ImageView mImageCurrentPic = null; 		//aktualny obrazok
	private ImageButton mButtonLoading = null; 		//priebeh animacie
	private TextView mTextCounter = null;			//pocitadlo pozicie obrazka v priecinku
	private Button mButtonPrevious = null;			//predchadzajuci obrazok
	private ImageButton mButtonLike = null;			//odober z ulubenych
	private Button mButtonNext = null;				//nasledujuci obrazok
	private Favorites mFavorites = new Favorites();	//objekt z oblubenymi

	private LinearLayout mLayoutSearch = null;  	//Panel vyhladavania
	protected EditText mEditSearch = null;			//vytiahnuty text
	private ImageButton mButtonGO = null; 			//vyhladaj obrazok
	private ImageButton mButtonCancel = null; 		//zrus
	private ImageButton mButtonSettings = null; 		//tlacitko settings
	
	private TextView mTextTitle = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);	
        setContentView(R.layout.load_category_pic);
        // Must run before loadingForFirstTime, which writes to mTextCounter and mImageCurrentPic.
        initComponents();
        
		//Do objektu favorites zapisu vsetky existujuce ulubene obrazky zo vsetkych miestnosti
		fillFavorites("preference_project_home_bedroom", 
			"http://pictures.example/android/project_home/Bedroom/", mFavorites);
		// Favourites are added room by room in this call order. Each URL must end with "/" because
		// the picture number is appended to it.
		fillFavorites("preference_project_home_bathroom", 
			"http://pictures.example/android/project_home/Bathroom/", mFavorites);
		fillFavorites("preference_project_home_chair", 
			"http://pictures.example/android/project_home/Chair/", mFavorites);
		fillFavorites("preference_project_home_corridor", 
			"http://pictures.example/android/project_home/Corridor/", mFavorites);
		fillFavorites("preference_project_home_kid_room", 
			"http://pictures.example/android/project_home/Kid_Room/", mFavorites);
		fillFavorites("preference_project_home_kitchen", 
			"http://pictures.example/android/project_home/Kitchen/", mFavorites);
		fillFavorites("preference_project_home_living_room", 
			"http://pictures.example/android/project_home/Living_Room/", mFavorites);
		
        //Metoda, ktora vypise prvy ulubeny obrazok
		loadingForFirstTime();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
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
	    
	    //Dalsie nastavenia
		mImageCurrentPic.setOnClickListener(this);
		// Here the like button removes the current picture from favourites.
		mButtonLike.setImageResource(R.drawable.pic_dislike);
		// The parent is hidden too, so no empty slot is left where the settings button was.
		mButtonSettings.setVisibility(View.GONE);
		((View) mButtonSettings.getParent()).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_like)).setText(R.string.pic_unlike);
		
	    //Vytiahnutie parametrov z Intentu
  		Bundle extras = getIntent().getExtras();
  		if (extras != null) {				
  			String title = extras.getString("EXTRA_TITLE");
  			mTextTitle.setText(title);
  		}
	}
	
	//Metoda, ktora vlozi do zoznamu ulubenych vsetky obrazky z miestnosti
	private void fillFavorites(String preference, String url, Favorites favorites) {
		//Nacitam zdielane nastavenie z projectu
		SharedPreferences sharedPreferenceFile = getSharedPreferences(preference, 0);
		
		//Prechadzam vsetky zaznamy v subore
		Set<? extends Entry<String, ?>> allPicsFromFile = sharedPreferenceFile.getAll().entrySet();
  		// Only the value is used, and it is cast to String as the picture number. A non-String
  		// value in these files would throw ClassCastException.
  		for (Map.Entry<String,?> entry : allPicsFromFile) {
		  	Favorite favoritePosition = new Favorite();
		  	//nastavujem xml file v xml favorites
		  	favoritePosition.setXMLfile(preference);
		  	//adresa servra, kde obrazky su
		  	favoritePosition.setServerURL(url);
		  	//Nastavujem do objektu konkretnu poziciu obrazku
		  	favoritePosition.setPicturePosition((String) entry.getValue());
		  	//Pridavam do zoznamu ulubenych
		  	favorites.add(favoritePosition);
  		}
	}
	
	//Metoda, ktora nacita konkretny obrazok
	private void loadingForFirstTime() {
		//Vypisem aktualne cislo
		currentPictureText();
			  		  	
		//Ak je zoznam ulubenych prazdny, bude varovanie a zatvori aktivita
		if (mFavorites.size() == 0) {
			Toast.makeText(this, R.string.favorite_pictures_missing, Toast.LENGTH_LONG).show();
			// finish() does not return from the method. Nothing else runs after this branch.
			finish();
		}
		//Vylistujem
		else {
			//Vytiahnem prvu poziciu v liste
			Favorite currentFavorite = (Favorite) mFavorites.getFavorites().get(0);
			MyServer.getPicture(this, mImageCurrentPic, 
				currentFavorite.getFullURL(), mButtonLoading);
		}
	}
		
	//Metoda, ktora pise dole aktualne cislo
	private void currentPictureText() {
		//Nastavenie textu
		mTextCounter.setText(	String.valueOf(mFavorites.getPositionLabel())
				.concat(" / ").concat(mFavorites.size().toString()));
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
		
	//Po navrate z activity
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3) {
			if (resultCode == 4) {
				// Unlike the category screen, the panel appears without animation.
				mLayoutSearch.setVisibility(View.VISIBLE);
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
			mFavorites.previous();
			// previous() moves the index first, and then the entry at the new index is loaded.
			Favorite currentFavorite = mFavorites.get(mFavorites.getCurrentPicture());
			MyServer.getPicture(this, mImageCurrentPic, 
				currentFavorite.getFullURL(), mButtonLoading);
			//Vypisem, kolky je to obrazok a koniec
			currentPictureText();
		}
		else if (v == mButtonLike) { //Odobratie z ulubenych
			AnimateComponents.animate(this, mButtonLike);
			
			//Vytiahnem obrazok zo zoznamu ulubenych
			Favorite currentFavorite = mFavorites.get(mFavorites.getCurrentPicture());
			// The file and position are read before removal, because afterwards the current index
			// points at another entry.
			String xmlFile = currentFavorite.getXMLfile();
	        String picturePosition = currentFavorite.getPicturePosition();
	        
			//Vymazem, lebo sa nepaci
			XMLSettings.deleteFavorites(this, xmlFile, picturePosition);
				
			//Vyndam zo zoznamu oblubenych
			mFavorites.remove(mFavorites.getCurrentPicture());	
			//Mazem aj index
			mFavorites.removeIndex();
			//Mazal som obrazok, takze sa posuvam dalej
			mFavorites.next();
		
			//Ak je zoznam ulubenych prazdny = zavriem activitu
			if (mFavorites.size() == 0) {
				// Removing the last favourite closes the screen, since there is nothing left to
				// show.
				finish();
			}
			//Existuju este ulubene obrazky, aktualizujem obrazok na zaklade objektu
			else {
				// Shows the entry at the index reached by next() after the removal.
				Favorite nextFavorite = mFavorites.get(mFavorites.getCurrentPicture());
				MyServer.getPicture(this, mImageCurrentPic, 
					nextFavorite.getFullURL(), mButtonLoading);
				
				//Vypisem, kolky je to obrazok a koniec
				currentPictureText();
			}
		}
		else if (v == mButtonNext) { //Nasledujuci obrazok
			AnimateComponents.animate(this, mButtonNext);
			mFavorites.next();
			// next() moves the index before the entry is read and the counter is updated.
			Favorite currentFavorite = mFavorites.get(mFavorites.getCurrentPicture());
			MyServer.getPicture(this, mImageCurrentPic, 
				currentFavorite.getFullURL(), mButtonLoading);
			
			//Vypisem, kolky je to obrazok a koniec
			currentPictureText();
		}
	}
}
