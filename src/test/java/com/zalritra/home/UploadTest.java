/*
 * Checks MyServer.uploadFile. The upload disables the given button and toasts a start message,
 * then posts the image text to the URL away from the main thread. When it ends, the button is
 * enabled again and a finish or an error toast follows.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.zalritra.home.server.MyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own about screen and button.
	 */
	private final AcAbout mActivity = Robolectric.buildActivity(AcAbout.class).setup().get();
	private final ImageView mButton = new ImageView(mActivity);

	@Test
	public void uploadPostsTheImageWithTheButtonOffMeanwhile() throws Exception {
		String url = AppHost.ROOMS + "upload/photo.php";
		MyServer.uploadFile(mActivity, "a photo", mButton, url);

		// Polls for up to 10 s until the main looper has a task queued, then runs only that one,
		// which is expected to disable the button and show the start toast.
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(mButton.isEnabled());
		assertEquals(mActivity.getString(R.string.message_upload_picture_start), ShadowToast.getTextOfLatestToast());
		waitUntil(() -> mButton.isEnabled());
		assertEquals(mActivity.getString(R.string.message_upload_picture_finish), ShadowToast.getTextOfLatestToast());
		// The test server keeps the posted form body, with the space encoded as a plus sign.
		assertEquals("image=a+photo", AppHost.fetch(url));
	}

	@Test
	public void failedUploadSaysSo() throws Exception {
		MyServer.uploadFile(mActivity, "a photo", mButton, "http://nowhere.example/upload.php");

		// The unreachable host yields two toasts, start then error, and the button is enabled
		// again.
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(mActivity.getString(R.string.message_upload_picture_error), ShadowToast.getTextOfLatestToast());
		assertTrue(mButton.isEnabled());
	}
}
