package com.zalritra.home.anim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.zalritra.home.R;

public class AnimateComponents {
	/**
	 * View fade-in.
	 * 
	 * @param context
	 *            the context
	 * @param view
	 *            the view
	 */
	public static void animate(Context context, View view) {

		final Animation fade = AnimationUtils.loadAnimation(context, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);
	}
	
	/**
	 * View animation.
	 * 
	 * @param context
	 *            the context
	 * @param view
	 *            the view
	 * @param animationId
	 *            the resource id of the animation to set.
	 */
	public static void animate(Context context, View view, int animationId) {

		final Animation fade = AnimationUtils.loadAnimation(context, animationId);

		fade.reset();

		view.startAnimation(fade);
	}

	/**
	 * animate and hide.
	 * Makes the container GONE after the fade.
	 * @param activity
	 *            the activity
	 * @param view
	 *            the view
	 * @param container
	 *            the container
	 */
	public static void animateAndHide(Activity activity, View view,
			final View container) {
		final Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				container.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View animate and show.
	 * Makes the container VISIBLE after fade-in
	 * @param activity
	 *            the activity
	 * @param view
	 *            the top level view to attach the listener and animate
	 * @param container
	 *            the container
	 */
	public static void animateAndShow(Activity activity, View view,
			final View container) {

		final Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				container.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View fade-and-finish.
	 *
	 * @param mainActivity
	 *            The main activity
	 * @param intent
	 *            the new activity intent being launched
	 * @param view
	 *            the top level view to attach the listener and animate
	 */
	public static void animateOpenAndFinish(final Activity mainActivity, final Intent intent,
											View view) {

		final Animation fade = AnimationUtils.loadAnimation(mainActivity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {//finish-and-open

				mainActivity.startActivity(intent);
				mainActivity.finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View fade and finish.
	 *
	 * @param activity
	 *            The main activity
	 * @param view
	 *            the top level view to attach the listener and animate
	 */
	public static void animateAndFinish(final Activity activity, View view){

		final Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				activity.finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View animate and finish.
	 *
	 * @param activity
	 *            The main activity
	 * @param view
	 *            the top level view to attach the listener and animate
	 * @param animationId
	 *            the animation resource id
	 */
	public static void animateAndFinish(final Activity activity, View view, int animationId){

		final Animation fade = AnimationUtils.loadAnimation(activity, animationId);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				activity.finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View animate and launch.
	 * Launch the intent after View fade-in.
	 * @param mainActivity
	 *            the activity to launch the launch from
	 * @param intent
	 *            the intent
	 * @param view
	 *            the top level view to attach the listener and animate
	 */
	public static void animateAndLaunch(final Activity mainActivity, final Intent intent,
			View view) {

		final Animation fade = AnimationUtils.loadAnimation(mainActivity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					mainActivity.startActivity(intent);

				} catch (Exception e) {
					Toast.makeText(mainActivity, R.string.market_not_available,
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * animate and launch and exit.
	 * finish after lauch
	 * toast will be shown if exepction occured during the launching
	 *
	 * @param mainActivity
	 *            The main activity
	 * @param intent
	 *            the intent
	 * @param view
	 *            the top level view to attach the listener and animate
	 */
	public static void animateLaunchAndFinish(final Activity mainActivity, final Intent
			intent, View view) {

		final Animation fade = AnimationUtils.loadAnimation(mainActivity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {//fade and finish at app launching

				try {
					mainActivity.startActivity(intent);

					mainActivity.finish();
				} catch (Exception e) {
					Toast.makeText(mainActivity, R.string.market_not_available,
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * Animate launch and finish with animation xml parameterized.
	 *
	 *
	 * @param mainActivity
	 *            the main activity
	 * @param intent
	 *            the intent
	 * @param view
	 *            the view
	 * @param animationId
	 *            the animation resource id
	 */
	public static void animateLaunchAndFinish(final Activity mainActivity, final Intent
			intent, View view, int animationId) {

		final Animation fade = AnimationUtils.loadAnimation(mainActivity, animationId);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {//fade and finish at app launching

				try {
					mainActivity.startActivity(intent);

					mainActivity.finish();
				} catch (Exception e) {
					Toast.makeText(mainActivity, R.string.market_not_available,
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * View animate and launch for result.
	 * Launch the intent after View fade-in.
	 * A Toast will be shown is the activity could not be found
	 * @param mainActivity
	 *            the activity to launch the launch from
	 * @param intent
	 *            the intent
	 * @param requestCode
	 *            the request code for the calling activity to get follow on
	 *            callback with activity result
	 * @param view
	 *            the top level view to attach the listener and animate
	 */
	public static void animateAndLaunchForResult(final Activity mainActivity,
			final Intent intent, final int requestCode, View view) {

		final Animation fade = AnimationUtils.loadAnimation(mainActivity, R.anim.fade);

		fade.reset();

		view.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					mainActivity.startActivityForResult(intent, requestCode);
				}
				catch(ActivityNotFoundException e){
					Toast.makeText(mainActivity,R.string.activity_not_found,Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}
}
