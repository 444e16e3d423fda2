package com.zalritra.home.interfaces;

/**
 * Initialize values for List items
 */
public interface IListInitialize {

	public abstract void initList();
}
