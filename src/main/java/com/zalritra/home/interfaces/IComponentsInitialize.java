package com.zalritra.home.interfaces;

/**
 * Initialize Android components (eg. View)
 */
public interface IComponentsInitialize {

	public abstract void initComponents();
}
