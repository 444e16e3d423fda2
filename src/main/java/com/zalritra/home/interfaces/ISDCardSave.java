package com.zalritra.home.interfaces;

/**
 * Save item into SD card
 */
public interface ISDCardSave {
	
	public abstract void saveToSDCard();
}
