/*
 * Shows confirmation dialogs whose positive button runs a per-dialog action: finishing the
 * activity, searching the market, or opening a web page through Values. Each public dialog method
 * hands string resource ids and a Runnable to show, which builds and displays the dialog. The
 * negative button only dismisses it, so nothing runs on cancel. showHomeHelper uses no dialog: it
 * starts another package's activity when that activity resolves, and otherwise falls back to a
 * market search.
 */
package com.zalritra.home.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.zalritra.home.R;
import com.zalritra.home.values.Values;

/**
 * The application's dialogs.
 */
public class Dialogs {

	/**
	 * Asks whether to leave; yes finishes the activity.
	 */
	public static void dialogExit(ContextThemeWrapper context, final Activity activity) {
		show(context, R.string.dialog_exit_title, R.string.dialog_exit_text,
				R.string.dialog_exit_yes, R.string.dialog_exit_no, new Runnable() {
					@Override
					public void run() {
						activity.finish();
					}
				});
	}

	/**
	 * Offers the publisher's other applications in the market.
	 */
	public static void dialogMoreGames(ContextThemeWrapper context, final Activity activity) {
		show(context, R.string.dialog_more_games_title, R.string.dialog_more_games_text,
				R.string.dialog_more_games_ok, R.string.dialog_more_games_cancel, new Runnable() {
					@Override
					public void run() {
						Values.applicationSearch(activity, Values.MORE_APPS);
					}
				});
	}

	/**
	 * On confirmation, opens Values.FACEBOOK_URL through Values.webSite, with the activity as the
	 * launching context.
	 */
	public static void dialogOpenFacebookPage(ContextThemeWrapper context, final Activity activity) {
		show(context, R.string.dialog_open_fb_title, R.string.dialog_open_fb_text,
				R.string.dialog_open_fb_ok, R.string.dialog_open_fb_cancel, new Runnable() {
					@Override
					public void run() {
						Values.webSite(activity, Values.FACEBOOK_URL);
					}
				});
	}

	/**
	 * Same flow as the Facebook dialog, but opens Values.TWITTER_URL.
	 */
	public static void dialogOpenTwitterPage(ContextThemeWrapper context, final Activity activity) {
		show(context, R.string.dialog_open_tw_title, R.string.dialog_open_tw_text,
				R.string.dialog_open_tw_ok, R.string.dialog_open_tw_cancel, new Runnable() {
					@Override
					public void run() {
						Values.webSite(activity, Values.TWITTER_URL);
					}
				});
	}

	/**
	 * Opens the Home Helper application, or its market page when it is not installed.
	 */
	public static void showHomeHelper(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClassName(Values.HOME_HELPER_PACKAGE, Values.HOME_HELPER_PACKAGE_ACTIVITY);
		// resolveActivity returns null when no installed activity matches the explicit package and
		// class, so startActivity is reached only when a target exists and cannot fail for lack of
		// one.
		if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
			activity.startActivity(intent);
		} else {
			Values.applicationSearch(activity, Values.HOME_HELPER_DOWNLOAD_URL);
		}
	}

	/**
	 * The themed context styles the dialog, while the activity reaches the action only through the
	 * Runnable's captured variable. The negative listener is null, so cancel just closes the
	 * dialog.
	 */
	private static void show(ContextThemeWrapper context, int title, int text, int ok, int cancel,
			final Runnable onOk) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(text)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs inside the click callback on the UI thread, after the positive
						// button is tapped.
						onOk.run();
					}
				})
				.setNegativeButton(cancel, null)
				.show();
	}
}
