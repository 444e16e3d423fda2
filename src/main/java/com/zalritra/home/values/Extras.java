/*
 * Holds shared constants (string keys for stored values and extras, plus integer request and
 * result codes) so callers use the same literals; the class has no state or methods.
 */
package com.zalritra.home.values;

public class Extras {
    ///////////////////////////////////////////////////////////////////////////
    //////////////////////////////// Extras ///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    public static final String KEY_AD_PACKAGE = "KEY_AD_PACKAGE_";
    public static final String KEY_ADS_FIRST_TIME = "KEY_ADS_FIRST_TIME";

    public static final String EXTRA_AD_URL = "EXTRA_AD_URL";
    public static final String EXTRA_AD_PACKAGE = "EXTRA_AD_PACKAGE";
    /**
     * The stored string is EXTRA_DONT_SHOW, not the constant's name.
     */
    public static final String EXTRA_DONT_SHOW_MY_APPS = "EXTRA_DONT_SHOW";
    /**
     * The value carries a _2 suffix; a value saved under one string is not found under another.
     */
    public static final String EXTRA_EULA_SHOW = "EXTRA_EULA_SHOW_2";

    public static final String AD_UNSUBSCRIBE = "AD_UNSUBSCRIBE";
    public static final String AD_LAST_SAVED_DATE = "AD_LAST_SAVED_DATE";

    public static final int REQUEST_APP_INFO = 3;
    public static final int RESULT_APP_INFO = 4;
    public static final int REQUEST_CODE_GO_TO = 3;
    public static final int RESULT_CODE_GO_TO = 4;
    public static final int REQUEST_EXIT = 5;
    public static final int RESULT_EXIT_YES = 6;
    public static final int RESULT_EXIT_NO = 7;
    public static final int REQUEST_EULA_ACCEPT = 99;


    public static final String KEY_NEWSPAPER = "KEY_NEWSPAPER";
    public static final String KEY_SHOW_APPS_NUMBER = "KEY_SHOW_APPS_NUMBER";

    // Rate Me
    public static final String EXTRA_RATE_ME_DONT_SHOW = "EXTRA_RATE_ME_DONT_SHOW";
}
