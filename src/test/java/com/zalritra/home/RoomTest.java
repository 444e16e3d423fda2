/*
 * Drives the category picture screen against the test picture server under ROOMS. The counter
 * reads "n / max". Browsing wraps at both ends, and the place is kept across a back and reopen. A
 * go-to field is revealed by menu result 4 and accepts only numbers in range. Zoom and save use
 * the shown photo, and server faults open message screens. assertShows matches the displayed
 * bitmap against the stub photo file, and menuFor also drains plain started intents so later
 * openedOne calls see only new ones.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.ROOMS;
import static com.zalritra.home.AppHost.mainScreen;
import static com.zalritra.home.AppHost.opened;
import static com.zalritra.home.AppHost.openedOne;
import static com.zalritra.home.AppHost.start;
import static com.zalritra.home.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

	/** Opens a room from its tile on the main screen and waits for its first photo. */
	private static AcLoadCategoryPic openRoom(int tile) throws Exception {
		AcMain main = mainScreen();
		main.findViewById(tile).performClick();
		AcLoadCategoryPic room = start(openedOne(main));
		// The room counts as loaded only when both the counter text and a picture are present.
		waitUntil(() -> counter(room).length() > 0 && picture(room).getDrawable() != null);
		return room;
	}

	private static String counter(Activity room) {
		return ((TextView) room.findViewById(R.id.tv_counter)).getText().toString();
	}

	private static ImageView picture(Activity room) {
		return (ImageView) room.findViewById(R.id.iv_current_picture);
	}

	/** Waits until the room shows the server's photo n of the folder. */
	static void assertShows(Activity room, String folder, int n) throws Exception {
		// The stub folder mirrors the server's folders. Only the pixel at (1,1) is compared, so
		// two photos are told apart only if they differ at that point.
		int expected = BitmapFactory.decodeFile("stubs/data/android/project_home/" + folder + "/" + n + ".jpg")
				.getPixel(1, 1);
		waitUntil(() -> picture(room).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture(room).getDrawable()).getBitmap().getPixel(1, 1) == expected);
	}

	/** The menu that the room opened, asking for its result. */
	private static Intent menuFor(Activity room) {
		// The room opens the menu for a result with request code 3. Results from the menu are fed
		// back to the room by hand with receiveResult.
		IntentForResult menu = shadowOf(room).getNextStartedActivityForResult();
		assertEquals(3, menu.requestCode);
		assertEquals(AcMenu.class.getName(), menu.intent.getComponent().getClassName());
		// Drains the plain started-activity queue, which is kept apart from the for-result queue.
		opened(room);
		return menu.intent;
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// A second of looper time lets delayed work from the click run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void browsingWrapsAndBackKeepsThePlace() throws Exception {
		AcLoadCategoryPic room = openRoom(R.id.iv_bedroom);
		assertEquals("Bedroom", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("1 / 3", counter(room));
		assertShows(room, "Bedroom", 1);

		// Previous from photo 1 wraps to 3 of 3, and next from 3 wraps back to 1.
		click(room, R.id.b_previous);
		assertEquals("3 / 3", counter(room));
		assertShows(room, "Bedroom", 3);
		click(room, R.id.b_next);
		assertEquals("1 / 3", counter(room));
		assertShows(room, "Bedroom", 1);
		click(room, R.id.b_next);
		assertEquals("2 / 3", counter(room));
		assertShows(room, "Bedroom", 2);

		room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(room.isFinishing());
		// The reopened room resumes at photo 2, the place held under the room's last-picture key.
		AcLoadCategoryPic again = openRoom(R.id.iv_bedroom);
		assertEquals("2 / 3", counter(again));
		assertShows(again, "Bedroom", 2);
	}

	@Test
	public void goToShowsANumberInRange() throws Exception {
		AcLoadCategoryPic room = openRoom(R.id.iv_kitchen);
		View search = room.findViewById(R.id.layout_search);
		EditText number = (EditText) room.findViewById(R.id.et_search);
		assertEquals(View.GONE, search.getVisibility());

		click(room, R.id.b_settings);
		Intent menuIntent = menuFor(room);
		AcMenu menu = start(menuIntent);
		click(menu, R.id.ib_square_go);
		assertTrue(menu.isFinishing());
		assertEquals(4, shadowOf(menu).getResultCode());
		// Result code 4 from the go button reveals the number field.
		shadowOf(room).receiveResult(menuIntent, 4, null);
		assertEquals(View.VISIBLE, search.getVisibility());

		// Rejected in turn: empty text, 4 (one above max 3), 0, and a number too large for an int.
		// Each one shows the range toast and leaves the counter at 1.
		for (String wrong : new String[] {"", "4", "0", "99999999999"}) {
			number.setText(wrong);
			click(room, R.id.b_search_go);
			assertEquals("Enter a number from 1 to 3", ShadowToast.getTextOfLatestToast());
			assertEquals("1 / 3", counter(room));
		}
		number.setText("3");
		click(room, R.id.b_search_go);
		assertEquals("3 / 3", counter(room));
		assertShows(room, "Kitchen", 3);
		assertEquals(View.GONE, search.getVisibility());

		room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The menu key opens the same menu for a result, as the settings button does.
		shadowOf(room).receiveResult(menuFor(room), 4, null);
		assertEquals(View.VISIBLE, search.getVisibility());
		click(room, R.id.b_search_cancel);
		assertEquals(View.GONE, search.getVisibility());
	}

	@Test
	public void zoomAndSaveUseTheShownPhoto() throws Exception {
		AcLoadCategoryPic room = openRoom(R.id.iv_living_room);
		File temp = new File(Environment.getExternalStorageDirectory(), ".HomeDesign/temp.jpg");
		assertTrue(temp.isFile());

		click(room, R.id.iv_current_picture);
		Intent zoom = openedOne(room);
		assertEquals(Intent.ACTION_VIEW, zoom.getAction());
		assertEquals("image/*", zoom.getType());
		assertEquals(temp.getPath(), zoom.getData().getPath());

		click(room, R.id.b_settings);
		AcMenu menu = start(menuFor(room));
		click(menu, R.id.ib_square_sdcard);
		String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
		shadowOf(menu.getApplication()).grantPermissions(asked);
		// Robolectric does not answer a permission request, so the test grants the permission and
		// delivers the result to the menu itself.
		menu.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Home Design").listFiles();
		assertEquals(1, saved.length);
		// The saved file is named by digits only, for example 1234.jpg, and is not empty.
		assertTrue(saved[0].getName().matches("\\d+\\.jpg") && saved[0].length() > 0);
		assertEquals("Photo saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void serverFaultsOpenTheMessages() throws Exception {
		// Wordy gets a non-numeric count and Sparse claims 9 photos. Garage is not seeded by this
		// test.
		AppHost.put(ROOMS + "Wordy/max.txt", "three");
		AppHost.put(ROOMS + "Sparse/max.txt", "9");
		Object[][] cases = {
				{"Garage/", AcMessage.EXTRA_INTERNET_MESSAGE, true},
				{"Wordy/", AcMessage.EXTRA_ERROR_MESSAGE, true},
				{"Sparse/", AcMessage.EXTRA_ERROR_MESSAGE, false}};
		for (Object[] fault : cases) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcLoadCategoryPic.class)
					.putExtra("EXTRA_CUSTOM_SERVER_URL", ROOMS + fault[0])
					.putExtra("EXTRA_CUSTOM_PICTURE_URL", "KEY_LAST_PICTURE_" + fault[0]);
			AcLoadCategoryPic room = start(intent);
			waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);

			Intent message = openedOne(room);
			assertEquals(AcMessage.class.getName(), message.getComponent().getClassName());
			assertTrue(message.getBooleanExtra((String) fault[1], false));
			// Garage and Wordy finish the room behind their message screen, while Sparse leaves it
			// open.
			assertEquals(fault[2], room.isFinishing());
		}
	}
}
