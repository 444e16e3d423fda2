package com.zalritra.home.interfaces;

public interface IAboutItem {

	public abstract void addItem(String done, String todo);
}
