/*
 * Holds shared string constants and three stateless helpers. The constants cover picture and text
 * file naming, store and social links, and a helper app's package and activity. Two helpers open a
 * URL in a viewer activity, one without and one with a toast fallback; the third tests whether a
 * string parses as an int.
 */
package com.zalritra.home.values;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalritra.home.R;

public class Values {

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////// Values /////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    // For Pictures
    public static final String MAX_PICTURES_FILE = "max";

    public static final String EXTENSION_PICTURE = ".jpg";

    public static final String HOME_HELPER_DOWNLOAD_URL = "http://market.android.com/details?id=org.tonee.inventions";

    public static final String MORE_APPS = "market://search?q=pub:\"Example Publisher\"";

    public static final String TWITTER_FOLLOW = "@exampleuser";
    public static final String WEB_PAGE_URL = "http://www.vendor.example";
    public static final String TWITTER_URL = "http://mobile.twitter.com/exampleuser";

    public static final String FACEBOOK_URL = "http://m.facebook.com/example.page";

    public static final String HOME_HELPER_PACKAGE = "org.tonee.inventions";
    public static final String HOME_HELPER_PACKAGE_ACTIVITY = "org.tonee.inventions.AcMain";

    public static final String EXTENSION_TEXT = ".txt";
    public static final String LEFT_SLASH = " / ";
    /**
     * Ends in "id=" so that a package name can be appended to form a details link.
     */
    public static final String RATING = "http://market.android.com/details?id=";
    public static final String INTENT_TYPE_PICTURE = "image/*";
    public static final String NEW_LINE = "\n";
    public static final String EMPTY = "";


    /**
     * Unlike applicationSearch there is no catch, so if no activity handles the VIEW intent the
     * exception reaches the caller.
     */
    public static void webSite(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void applicationSearch(Context context, String marketUrl) {
        try {
            Uri uri = Uri.parse(marketUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.market_not_available), Toast.LENGTH_LONG).show();
        }
    }

    // Check if string is int or not
    public static boolean isInteger(String number) {
        // parseInt rejects null, empty, decimals like "1.5" and out-of-range values like
        // "2147483648", so these return false, while "-42" returns true.
        try {
            Integer.parseInt(number);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
