/*
 * Wraps a list of Favorite items with a cursor that moves cyclically through them. mCurrentPicture
 * is the zero-based list position and mCurrentIndex the one-based label, and next, previous and
 * removeIndex always change both together, so the label stays one above the position.
 */
package com.zalritra.home.objects;

import java.util.ArrayList;

public class Favorites {
	
	private ArrayList<Favorite> mFavorites = new ArrayList<Favorite>();
    private int mCurrentPicture = 0;
    private int mCurrentIndex = 1;
    
	public ArrayList<Favorite> getFavorites() {
		return mFavorites;
	}
	public void add(Favorite f) {
		this.mFavorites.add(f);
	}
	
	public void remove(int pos) {
		this.mFavorites.remove(pos);
	}
	
	public Favorite get(int pos) {
		return this.mFavorites.get(pos);
	}
	
	public Integer size() {
		return this.mFavorites.size();
	}
	
	/**
	 * @return Current picture position
	 */
	public int getCurrentPicture() {
		return this.mCurrentPicture;
	}
	
	/**
	 * Show next picture
	 */
	public void next() {
		// At the last item, for example size 3 and position 2, the cursor wraps to position 0 and
		// label 1.
		if (this.mCurrentPicture ==  this.size() - 1) {
			this.mCurrentPicture = 0;
			this.mCurrentIndex = 1;
		} else {
			this.mCurrentPicture++;
			this.mCurrentIndex++;
		}
	}
	
	/**
	 * Steps both counters back by one without wrapping or checking the list size, so from position
	 * 0 it leaves position -1.
	 */
	public void removeIndex() {
		this.mCurrentPicture--;
		this.mCurrentIndex--;
	}
	
	/**
	 * Show previous picture
	 */
	public void previous() {
		// From the first item the cursor wraps to the end: with 3 items this gives position 2 and
		// label 3.
		if (this.mCurrentPicture ==  0) {
			this.mCurrentPicture =  this.size() - 1;
			this.mCurrentIndex =  this.size();
		} else {
			this.mCurrentPicture -= 1;
			this.mCurrentIndex -= 1;
		}	
	}
	
	/**
	 * @return Information about current picture order
	 */
	public int getPositionLabel() {	
		return this.mCurrentIndex;
	}
}
