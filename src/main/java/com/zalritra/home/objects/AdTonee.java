package com.zalritra.home.objects;

/**
 * Advertisement description
 */
public class AdTonee {

	private String mPackage;
    private String mTitle;
    private String mUrl;
    
    /**
     * @return Short description of Ad
     */
    public String getTitle() {
        return mTitle;
    }
    /**
     * @param title: Short description of Ad
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }
    /**
     * @return Application id
     */
    public String getPackage() {
        return mPackage;
    }
    /**
     * @param nativeAppPackage: Application id
     */
    public void setPackage(String nativeAppPackage) {
        this.mPackage = nativeAppPackage;
    }
    /**
     * 
     * @return Link of Ad
     */
    public String getUrl() {
        return mUrl;
    }
    /**
     * 
     * @param url: Link of Ad
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }
    
    /**
     * Print description of this class
     */
	public void print() {
		System.out.println("  Ad title: " + this.getTitle());
		System.out.println("Ad package: " + this.getPackage());
		System.out.println("    Ad url: " + this.getUrl());	
	}
}
