/*
 * Checks the assistant ad flow. On start, the main screen opens an interstitial that names a
 * package and its market link. The interstitial leads to the talking ad screen, which plays a
 * sound through a frame animation and then opens that link. The package is recorded in
 * preferences, so a later start offers another package only once a day has passed. Further tests
 * drive the Layer animation rules directly, unsubscribing, and an ad screen with no extras. Waits
 * run the main looper between real sleeps, so work done off the main thread has time to post its
 * results.
 */
package com.zalritra.home;

import static com.zalritra.home.AppHost.opened;
import static com.zalritra.home.AppHost.openedOne;
import static com.zalritra.home.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.zalritra.home.anim.Action;
import com.zalritra.home.anim.Layer;
import com.zalritra.home.objects.Frame;
import com.zalritra.home.options.XMLSettings;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AssistantAdTest {

	/**
	 * The package and market link the tests expect as the first ad offered on a fresh install.
	 */
	private static final String PLANNER = "org.example.planner";
	private static final String PLANNER_LINK = "market://details?id=org.example.planner";

	private final Context mApp = RuntimeEnvironment.getApplication();

	/** Starts the main screen (the rate-me screen already dismissed) and returns the ad it shows, if any. */
	private Intent adOnStart(boolean expected) throws Exception {
		// With the rate-me screen switched off, an ad is the only screen the main screen can open,
		// so it is the first intent collected below.
		XMLSettings.savePreferences(mApp, "EXTRA_RATE_ME_DONT_SHOW", true);
		AcMain main = Robolectric.buildActivity(AcMain.class).setup().get();
		if (expected) {
			// An expected ad is awaited for up to 10 s. An unexpected one is given a fixed 80 × 25
			// ms = 2 s of looper time to show up before the test concludes there is none.
			waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		} else {
			for (int i = 0; i < 80; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(25);
			}
		}
		// opened lists the oldest intent first, so get(0) is the first screen the main screen
		// started.
		List<Intent> opened = opened(main);
		return opened.isEmpty() ? null : opened.get(0);
	}

	private static Intent ad(String pack, String link) {
		return new Intent(RuntimeEnvironment.getApplication(), AcAsisstantAd.class)
				.putExtra("EXTRA_AD_PACKAGE", pack).putExtra("EXTRA_AD_URL", link);
	}

	/** Moves the talking animation on by one frame time. */
	private static void step() throws InterruptedException {
		// Moves both the wall clock and the Robolectric clock on by 50 ms, then runs exactly one
		// main looper task, so each call lets at most one scheduled frame run.
		Thread.sleep(50);
		ShadowSystemClock.advanceBy(Duration.ofMillis(50));
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	private static void registerSound() {
		// Registers the ad's raw sound resource as 500 ms long with no preparation delay, so a
		// shadow MediaPlayer created for that URI can prepare and play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zalritra.home/"
				+ R.raw.assistant_tonee_ads), new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	@Test
	public void firstStartShowsTheFirstNewAdOncePerDay() throws Exception {
		// A fresh start shows the interstitial rather than the ad screen itself, carrying the
		// first ad's package and link.
		Intent ad = adOnStart(true);
		assertEquals(AcAssistantInterstitial.class.getName(), ad.getComponent().getClassName());
		assertEquals(PLANNER, ad.getStringExtra("EXTRA_AD_PACKAGE"));
		assertEquals(PLANNER_LINK, ad.getStringExtra("EXTRA_AD_URL"));

		// A second start on the same day opens nothing.
		assertEquals(null, adOnStart(false));
	}

	@Test
	public void interstitialIgnoresBackClosesOrOpensTheAd() {
		Intent intent = new Intent(mApp, AcAssistantInterstitial.class)
				.putExtra("EXTRA_AD_PACKAGE", PLANNER).putExtra("EXTRA_AD_URL", PLANNER_LINK);
		AcAssistantInterstitial closed = Robolectric.buildActivity(AcAssistantInterstitial.class, intent).setup().get();
		// Back is swallowed, and the screen stays open.
		closed.onBackPressed();
		assertFalse(closed.isFinishing());
		closed.findViewById(R.id.b_assistant_interestial_close).performClick();
		// A second of looper time lets any delayed finish run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(closed.isFinishing());
		assertTrue(opened(closed).isEmpty());

		AcAssistantInterstitial tapped = Robolectric.buildActivity(AcAssistantInterstitial.class, intent).setup().get();
		// Tapping the picture, rather than the close button, passes the same package and link on
		// to the talking ad screen and finishes the interstitial.
		tapped.findViewById(R.id.iv_assistant_interestial).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent ad = openedOne(tapped);
		assertEquals(AcAsisstantAd.class.getName(), ad.getComponent().getClassName());
		assertEquals(PLANNER, ad.getStringExtra("EXTRA_AD_PACKAGE"));
		assertEquals(PLANNER_LINK, ad.getStringExtra("EXTRA_AD_URL"));
		assertTrue(tapped.isFinishing());
	}

	@Test
	public void adTalksThenOpensItsLinkAndIsNotShownAgain() throws Exception {
		registerSound();
		MediaPlayer[] sound = new MediaPlayer[1];
		// Keeps the player the ad screen creates so its playing state can be checked.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = player);
		ActivityController<AcAsisstantAd> screen = Robolectric.buildActivity(AcAsisstantAd.class, ad(PLANNER, PLANNER_LINK));
		AcAsisstantAd ad = screen.create().get();
		ImageView motion = (ImageView) ad.findViewById(R.id.iv_ad_motion);
		// The package is recorded as shown as soon as the screen is created, before any animation
		// runs.
		assertTrue(XMLSettings.readPreferencesArray(mApp, "preferences_assist_ad_notify").contains(PLANNER));

		// After six 50 ms steps the sound is playing and the picture has moved past the first
		// frame.
		for (int i = 0; i < 6; i++) {
			step();
		}
		assertTrue(sound[0].isPlaying());
		assertNotEquals(R.drawable.my_frame_01, shadowOf(motion.getDrawable()).getCreatedFromResId());
		// Up to 40 more steps (2 s of frames) are allowed for the talk to end, finish the screen
		// and open the link.
		for (int i = 0; i < 40 && !ad.isFinishing(); i++) {
			step();
		}
		assertTrue(ad.isFinishing());
		Intent link = openedOne(ad);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(PLANNER_LINK, link.getDataString());
		screen.destroy();

		// Backdates the last ad date by 25 hours, in the Date.toString pattern, so the next start
		// counts as a new day. Planner is already recorded, so the next new package is offered
		// instead.
		XMLSettings.savePreferences(mApp, "AD_LAST_SAVED_DATE", new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy")
				.format(new Date(System.currentTimeMillis() - Duration.ofHours(25).toMillis())));
		assertEquals("org.example.garden", adOnStart(true).getStringExtra("EXTRA_AD_PACKAGE"));
	}

	@Test
	public void animationRepeatsAnyLastFrameAndAStopWaitsForTheSound() throws Exception {
		registerSound();
		ImageView view = new ImageView(mApp);
		// The last frame carries START. After three steps the first frame is showing again, so the
		// sequence loops.
		Layer repeating = new Layer();
		repeating.startAnimation(mApp, view, new Frame[] {
				new Frame(R.drawable.my_talking_4, Action.NO_FLAG), new Frame(R.drawable.my_talking_5, Action.START)});
		for (int i = 0; i < 3; i++) {
			step();
		}
		assertEquals(R.drawable.my_talking_4, shadowOf(view.getDrawable()).getCreatedFromResId());
		repeating.stopAnimation();

		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(PLANNER_LINK));
		// The SOUND frame starts the 500 ms registered sound. The STOP frame ends the animation on
		// this screen and starts next.
		new Layer().startAnimation(screen, view, new Frame[] {
				new Frame(R.drawable.my_talking_4, R.raw.assistant_tonee_ads, Action.SOUND),
				new Frame(R.drawable.my_talking_5, Action.STOP)}, next);
		step();
		step();
		// Two steps reach the STOP frame. The extra second covers the sound, after which the
		// screen finishes and opens the given intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(screen.isFinishing());
		assertEquals(next, openedOne(screen));
	}

	@Test
	public void unsubscribeStopsTheAds() throws Exception {
		ActivityController<AcAsisstantAd> screen = Robolectric.buildActivity(AcAsisstantAd.class, ad(PLANNER, PLANNER_LINK));

		// Unsubscribing is confirmed with a toast.
		screen.create().get().findViewById(R.id.tv_ad_unsubscribe).performClick();

		assertEquals(mApp.getString(R.string.tonee_unsubscribe_message), ShadowToast.getTextOfLatestToast());
		screen.destroy();
		// Once unsubscribed, a new start of the main screen opens no ad.
		assertEquals(null, adOnStart(false));
	}

	@Test
	public void adWithoutExtrasCloses() {
		// Without the package and link extras the ad screen finishes during create.
		assertTrue(Robolectric.buildActivity(AcAsisstantAd.class).create().get().isFinishing());
	}
}
