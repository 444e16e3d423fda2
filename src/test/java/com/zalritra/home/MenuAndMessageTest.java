/*
 * Checks the menu and message screens. Menu buttons open the about screen or the web site, ask
 * through a dialog before opening outside pages, report a failed save, and close on the menu key.
 * Message screens pick their text and icon from a boolean extra and close through the icon with a
 * cancelled result.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.openedOne;
import static com.zalritra.home.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndMessageTest {

	private static AcMenu menu() {
		return Robolectric.buildActivity(AcMenu.class).setup().get();
	}

	@Test
	public void aboutAndWebSiteOpen() throws Exception {
		AcMenu menu = menu();

		menu.findViewById(R.id.ib_square_about).performClick();
		Activity about = start(openedOne(menu));
		ViewGroup lines = (ViewGroup) about.findViewById(android.R.id.content);
		// The first text of the about screen's first content child is its heading.
		assertEquals("About", ((TextView) ((ViewGroup) lines.getChildAt(0)).getChildAt(0)).getText().toString());

		menu.findViewById(R.id.ib_square_web).performClick();
		Intent web = openedOne(menu);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.studio.example", web.getDataString());
	}

	@Test
	public void pageButtonsAsk() {
		AcMenu menu = menu();
		int[][] buttons = {
				{R.id.ib_square_facebook, R.string.dialog_open_fb_title},
				{R.id.ib_square_twitter, R.string.dialog_open_tw_title},
				{R.id.ib_square_apps, R.string.dialog_more_games_title}};
		// Each page button shows a dialog titled for its page.
		for (int[] button : buttons) {
			menu.findViewById(button[0]).performClick();
			assertEquals(menu.getString(button[1]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		}
	}

	@Test
	public void saveWithoutAShownPhotoSaysItFailed() {
		// Non-image data no longer decodes, so there is no photo to save. Both permissions are
		// granted, so the failure is not a permission refusal.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		AcMenu menu = menu();
		shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		menu.findViewById(R.id.ib_square_sdcard).performClick();

		assertEquals(menu.getString(R.string.error_save_to_sd_card), ShadowToast.getTextOfLatestToast());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuKeyCloses() {
		AcMenu menu = menu();

		// The down event of the menu key alone is enough to close the menu.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));

		assertTrue(menu.isFinishing());
	}

	@Test
	public void messagesShowTheirTextAndCloseOnTheIcon() {
		Object[][] messages = {
				{AcMessage.EXTRA_INTERNET_MESSAGE, R.string.message_internet_connection_err, R.drawable.internet_connection},
				{AcMessage.EXTRA_ERROR_MESSAGE, R.string.message_error_data_from_server, R.drawable.error}};
		for (Object[] kind : messages) {
			// The extra key alone selects the kind of message, with the text and the icon listed
			// in the same row.
			Intent intent = new Intent(Intent.ACTION_MAIN).putExtra((String) kind[0], true);
			AcMessage message = Robolectric.buildActivity(AcMessage.class, intent).setup().get();
			ImageView icon = (ImageView) message.findViewById(R.id.iv_message_icon);

			assertEquals(message.getString((Integer) kind[1]),
					((TextView) message.findViewById(R.id.tv_message_text)).getText().toString());
			assertEquals(kind[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
			icon.performClick();
			assertTrue(message.isFinishing());
			// Closing through the icon leaves RESULT_CANCELED for the caller.
			assertEquals(Activity.RESULT_CANCELED, shadowOf(message).getResultCode());
		}
	}
}
