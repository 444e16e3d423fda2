package com.zalritra.home.anim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;

import com.zalritra.home.objects.Frame;

/**
 * Plays a Frame array on one ImageView by re-posting a Runnable on the Handler. Only one sequence
 * runs at a time, because every start method calls stopAnimation first.
 */
public class Layer {

	private Handler mHandler;
	/**
	 * Minimum milliseconds between frame advances, so a 20-frame pass takes at least 20 × 49 = 980
	 * ms.
	 */
	private static final int DELAY = 49;
	/**
	 * -1 means no frame has been shown yet; the first tick increments it to 0.
	 */
	private int mFrameIndex = -1;
	/** Frame index when the start action occurs on a loop */
	private int mStartActionFrame = -1;
	private long mLastTick = 0;
	private Frame frame;
	private Runnable mUpdateTimeTask;
	private MediaPlayer mMediaPlayer;
	/**
	 * Set by a START_SHAKE frame and cleared by a START frame; only startShakeAnimation changes
	 * it.
	 */
	private boolean mShake;

	public Layer() {
		// The no-argument Handler binds to the Looper of the constructing thread, so a Layer must
		// be created on the thread that owns the ImageView.
		mHandler = new Handler();
		frame = null;
	}

	public void startAnimation(final Context context, final ImageView view,
			final Frame[] frames) {

		// Removes the previous runnable and resets the indexes, so this sequence starts at frame 0
		// even if another one was running.
		stopAnimation();

		mUpdateTimeTask = new Runnable() {

			@Override
			public void run() {

				// mLastTick starts at 0, so the first run always advances a frame. Later runs
				// advance only after DELAY has passed; otherwise they redraw the current frame and
				// post again.
				if (System.currentTimeMillis() - mLastTick >= DELAY) {

					mLastTick = System.currentTimeMillis();

					// From -1 this gives 0. An empty frames array makes the modulo below throw
					// ArithmeticException.
					mFrameIndex++;
					mFrameIndex %= frames.length; //past the last frame: repeat by default

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);

					if (frame.getAction() == Action.START) {
						mStartActionFrame = mFrameIndex;
					}

					if (frame.getAction() == Action.SOUND) {
						// Each SOUND frame replaces mMediaPlayer, so stopAnimation can release
						// only the most recent player.
						mMediaPlayer = MediaPlayer.create(context, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
								new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
									}
								});
					}

					//Handle the end frame of animate set once flags and repeat by default
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
							// Gives the same result as the modulo above: the next tick shows frame
							// 0.
							mFrameIndex = -1;
						}
						//jump to start action frame
						if (frame.getAction() == Action.JUMP) {
							// The next tick increments this, so playback resumes at the frame
							// after the START frame. If no START frame has been seen, it is -1 and
							// play restarts at frame 0.
							mFrameIndex = mStartActionFrame;
						}

						// The runnable has already re-posted itself above, so STOP must remove it;
						// returning alone would keep the loop running. stopAnimation also releases
						// the player, so any sound still playing is cut off here.
						if (frame.getAction() == Action.STOP) {
							stopAnimation();
							return;
						}
					} //END Handle the end frame of animate set once regions

				} else {

					// Index -1 appears here before the first tick, or right after a NO_FLAG reset.
					// It is raised to 0 so the array access stays in range; frame 0 is shown while
					// waiting and the next tick moves to frame 1.
					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}

	/**
	 * Same as the three-argument form, but when a SOUND frame's audio ends, newActivity is started
	 * and this activity is finished.
	 */
	public void startAnimation(final Activity activity, final ImageView view,
							   final Frame[] frames, final Intent newActivity) {

		stopAnimation();

		mUpdateTimeTask = new Runnable() {

			@Override
			public void run() {

				if (System.currentTimeMillis() - mLastTick >= DELAY) {

					mLastTick = System.currentTimeMillis();

					mFrameIndex++;
					mFrameIndex %= frames.length; //past the last frame: repeat by default

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);

					if (frame.getAction() == Action.START) {
						mStartActionFrame = mFrameIndex;
					}

					if (frame.getAction() == Action.SOUND) {
						mMediaPlayer = MediaPlayer.create(activity, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
								new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
										activity.startActivity(newActivity);
										activity.finish();
									}
								});
					}

					//Handle the end frame of animate set once regions
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
							mFrameIndex = -1;
						}
						//jump to start action frame
						if (frame.getAction() == Action.JUMP) {
							mFrameIndex = mStartActionFrame;
						}

						if (frame.getAction() == Action.STOP) {
							mHandler.removeCallbacks(this); //keep the sound: its end releases it and goes on
							return;
						}
					} //END Handle the end frame of animate set once regions

				} else {

					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}

	public boolean isShake() {
		return mShake;
	}

	public void startShakeAnimation(final Context context, final ImageView view,
									final Frame[] frames) {
		stopAnimation();

		mUpdateTimeTask = new Runnable() {

			@Override
			public void run() {

				if (System.currentTimeMillis() - mLastTick >= DELAY) {

					mLastTick = System.currentTimeMillis();

					mFrameIndex++;
					mFrameIndex %= frames.length; //past the last frame: repeat by default

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);

					if (frame.getAction() == Action.START_SHAKE) {
						// stopAnimation does not clear this; only a START frame does.
						mShake = true;
					}
					if (frame.getAction() == Action.START) {
						mStartActionFrame = mFrameIndex;
						mShake = false;
					}

					if (frame.getAction() == Action.SOUND) {
						mMediaPlayer = MediaPlayer.create(context, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
								new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
									}
								});
					}

					//Handle the end frame of animate set once flags and repeat by default
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
							mFrameIndex = -1;
						}
						//jump to start action frame
						if (frame.getAction() == Action.JUMP) {
							mFrameIndex = mStartActionFrame;
						}
						if (frame.getAction() == Action.STOP) {
							stopAnimation();
							return;
						}
					}//END Handle the end frame of animate set once flags

				} else {

					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}

	/**
	 * Plays frames until a SOUND frame's audio finishes, then switches the view to newFrames using
	 * the plain looping startAnimation.
	 */
	public void startAnimationAfterMusic(final Context context, final ImageView view,
										 final Frame[] frames, final Frame newFrames[]) {

		stopAnimation();

		mUpdateTimeTask = new Runnable() {

			@Override
			public void run() {

				if (System.currentTimeMillis() - mLastTick >= DELAY) {

					mLastTick = System.currentTimeMillis();

					mFrameIndex++;
					mFrameIndex %= frames.length; //past the last frame: repeat by default

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);

					if (frame.getAction() == Action.START) {
						mStartActionFrame = mFrameIndex;
					}

					if (frame.getAction() == Action.SOUND) {
						mMediaPlayer = MediaPlayer.create(context, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
								new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
										// Resets the state and removes this runnable before
										// newFrames begin on the same Layer.
										stopAnimation();
										startAnimation(context, view, newFrames);
									}
								});
					}

					//Handle the end frame of animate set once regions
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
							mFrameIndex = -1;
						}
						//jump to start action frame
						if (frame.getAction() == Action.JUMP) {
							mFrameIndex = mStartActionFrame;
						}

						if (frame.getAction() == Action.STOP) {
							mHandler.removeCallbacks(this); //keep the sound: its end releases it and goes on
							return;
						}
					} //END Handle the end frame of animate set once regions

				} else {

					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}


	/**
	 * As above, and also starts newActivity from context once the audio ends; newFrames keep
	 * running on this Layer.
	 */
	public void startAnimationAfterMusic(final Context context, final ImageView view,
										 final Frame[] frames, final Frame newFrames[],
										 final Intent newActivity) {

		stopAnimation();

		mUpdateTimeTask = new Runnable() {

			@Override
			public void run() {

				if (System.currentTimeMillis() - mLastTick >= DELAY) {

					mLastTick = System.currentTimeMillis();

					mFrameIndex++;
					mFrameIndex %= frames.length; //past the last frame: repeat by default

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);

					if (frame.getAction() == Action.START) {
						mStartActionFrame = mFrameIndex;
					}

					if (frame.getAction() == Action.SOUND) {
						mMediaPlayer = MediaPlayer.create(context, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
								new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
										stopAnimation();
										startAnimation(context, view, newFrames);
										context.startActivity(newActivity);
									}
								});
					}

					//Handle the end frame of animate set once regions
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
							mFrameIndex = -1;
						}
						//jump to start action frame
						if (frame.getAction() == Action.JUMP) {
							mFrameIndex = mStartActionFrame;
						}

						if (frame.getAction() == Action.STOP) {
							mHandler.removeCallbacks(this); //keep the sound: its end releases it and goes on
							return;
						}
					} //END Handle the end frame of animate set once regions

				} else {

					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}

	/**
	 * Finishes activity when a SOUND frame's audio completes. A STOP frame holds the last image
	 * until then.
	 */
	public void startAnimationAndExit(final Activity activity, final ImageView view,
			final Frame[] frames) {

		stopAnimation();

		mUpdateTimeTask = new Runnable() {

				@Override
				public void run() {

					if (System.currentTimeMillis() - mLastTick >= DELAY) {

						mLastTick = System.currentTimeMillis();

						mFrameIndex++;
						mFrameIndex %= frames.length; //past the last frame: repeat by default

						frame = frames[mFrameIndex];

						view.setImageResource(frame.getPictureId());

						//Set a runnable to repeat this to animate a frame
						mHandler.post(this);

					if(frame.getAction() == Action.START){
						mStartActionFrame = mFrameIndex;
						}

					if(frame.getAction() == Action.SOUND){
						mMediaPlayer = MediaPlayer.create(activity, frame.getAudioId());

						mMediaPlayer.start();

						mMediaPlayer.setOnCompletionListener(
							new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.reset();
										mp.release();
										activity.finish();
										}
								});
					}

					//Handle the end frame of animate set once regions
					if (mFrameIndex >= frames.length - 1) {
						if (frame.getAction() == Action.NO_FLAG) {
								mFrameIndex = -1;
						}
							//jump to start action frame
						if(frame.getAction() == Action.JUMP){
						mFrameIndex = mStartActionFrame;
						}
							//Stop the animation at the last frame
						if(frame.getAction() == Action.STOP){
							mHandler.removeCallbacks(this); //keep the sound: its end releases it and goes on
						return;
						}
					}
						//END Handle the end frame of animate set once regions

				} else {

					if (mFrameIndex == -1) {
						mFrameIndex = 0;
					}

					frame = frames[mFrameIndex];

					view.setImageResource(frame.getPictureId());

					//Set a runnable to repeat this to animate a frame
					mHandler.post(this);
				}
			}
		};

		mHandler.post(mUpdateTimeTask);

	}

	/**
	 * Can be called when nothing is running. It does not reset mLastTick or mShake.
	 */
	public void stopAnimation() {

		mFrameIndex = -1;

		mStartActionFrame = -1;

		if(mMediaPlayer!=null){
			// Releasing stops the sound before it completes, so its completion listener does not
			// run. The STOP branches that must continue after the sound therefore use
			// removeCallbacks instead.
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		if (mUpdateTimeTask != null) {
			mHandler.removeCallbacks(mUpdateTimeTask);
		}
	}

}
