/*
 * Static helpers that make HTTP requests through HttpConnection and show the results in the
 * caller's views: pictures, vote counts, picture counts, uploads and ad notices. Each public
 * request method builds a Handler whose handleMessage reacts to three status codes: 0 when the
 * request starts, 2 on success with the response in msg.obj, and 1 on failure with an Exception in
 * msg.obj. Some methods chain further calls: loadingFirstTime calls getPicture, and getRating may
 * call postRating and record the vote in XMLSettings. loadAssistantAd lets getAdNotification run
 * only when the user has not unsubscribed, the once-a-day check passes and a connection exists.
 */
package com.zalritra.home.server;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritra.home.AcAssistantInterstitial;
import com.zalritra.home.AcMessage;
import com.zalritra.home.R;
import com.zalritra.home.adloader.Ad;
import com.zalritra.home.objects.AdTonee;
import com.zalritra.home.objects.Position;
import com.zalritra.home.options.XMLSettings;
import com.zalritra.home.values.Values;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no instance state; the only shared mutable field is mDateFormat, which
 * compareNotificationDate uses.
 */
public class MyServer {

	public static final String TAG = "MyServer";

	/**
	 * The path is built by concatenating this onto the external storage path string, so the
	 * leading slash is needed; each downloaded picture overwrites the same file inside it.
	 */
	public static final String TEMP_FOLDER = "/.HomeDesign/";
	public static final String TEMP_FILE_NAME = "temp.jpg";

	public static final String GENERAL_FOLDER = "/Home Design/";

	/**
	 * The name of the POST field that uploadFile uses to send the picture data; the two constants
	 * below name the fields that postRating sends.
	 */
	private static final String PARAMETER_IMAGE = "image";
	private static final String PARAMETER_FILE_NAME = "fileName";
	private static final String PARAMETER_FILE_DATA = "fileData";

	/**
	 * getAdNotification expects this text to hold url;package;title triples separated by
	 * semicolons.
	 */
	private static final String NOTIFICATION_AD_HTTP_URL = "https://tonee.example/android/ad/app_promo_google_play.txt";

	/**
	 * Shows the loading button spinning on start; on success it shows the bitmap, stores a copy as
	 * the temp file and hides the spinner; on failure it opens AcMessage with the error flag but
	 * leaves the current activity open.
	 */
	public static void getPicture(final Activity activity, final ImageView image, String imageUrl,
			final ImageButton viewLoading) {

		final Animation animRotation = AnimationUtils.loadAnimation(activity,
				R.anim.anim_loading);

		// The no-argument Handler binds to the Looper of the thread that creates it, so view
		// updates run on that thread; call this from the UI thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// connection started
				case 0:
					Log.d(TAG, "Starting Connection");
					viewLoading.startAnimation(animRotation);
					viewLoading.setVisibility(View.VISIBLE);
					break;

				// connection succeeded
				case 2:
					try {
						Bitmap response = (Bitmap) msg.obj;
						image.setImageBitmap(response);
						// The save runs before the spinner is hidden, so if the cast or the save
						// throws, a toast appears and the spinner keeps running.
						saveTempFile(response);
						viewLoading.clearAnimation();
						viewLoading.setVisibility(View.GONE);
					} catch (Exception e) {
						Toast.makeText(activity, R.string.picture_is_missing,
								Toast.LENGTH_LONG).show();
					}

					break;

				// connection failed
				case 1: {
					Intent intent = new Intent(activity, AcMessage.class);
					intent.putExtra("EXTRA_ERROR_MESSAGE", true);
					activity.startActivity(intent);
					Exception e = (Exception) msg.obj;
					Log.e(TAG, String.valueOf(e));
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);
		connection.bitmap(imageUrl);
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100 to the temp folder, creating the folder if
	 * needed. I/O errors are only printed, so callers never learn that the save failed.
	 */
	private static void saveTempFile(Bitmap image) {
		File root = new File(Environment.getExternalStorageDirectory()
				.toString().concat(MyServer.TEMP_FOLDER));
		root.mkdirs();

		final File tempFile = new File(root,
				MyServer.TEMP_FILE_NAME);

		{
			OutputStream fOut = null;
			try {
				fOut = new FileOutputStream(tempFile);
				image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
				fOut.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches a picture's vote count as text. The picture id is stored under its own key in
	 * keyXMLFile and serves as an "already voted" marker. Example: the response is "5" and there
	 * is no marker, so it shows "you and 5", posts 6 and saves the marker; a later fetch returns
	 * "6", which shows "you and 5" plus the already-rated note, because it subtracts one for the
	 * user's own vote.
	 */
	public static void getRating(final Activity activity,
			final TextView textView, String url, final Integer votePicture,
			final String keyXMLFile, final String postURL) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 0:
					Log.d(TAG, "Starting Connection");
					break;

				case 2: {
					String response = (String) msg.obj;
					boolean isNumber = Values.isInteger(response);
					try {
						if (isNumber == true) {
							String key = XMLSettings.readPreferences(activity,
									keyXMLFile, votePicture.toString());

							if (key.equals(votePicture.toString()) == true) {
								Integer number = Integer.valueOf(response) - 1;

								textView.setText(activity
										.getString(R.string.you_and)
										.concat(number.toString())
										.concat(activity
												.getString(R.string.people_like_photo))
										.concat("\n")
										.concat(activity
												.getString(R.string.already_rated_picture)));
							} else {
								textView.setText(activity
										.getString(R.string.you_and)
										.concat(response.toString())
										.concat(activity
												.getString(R.string.people_like_photo)));

								Integer number = Integer.valueOf(response) + 1;
								postRating(activity, postURL,
										votePicture.toString(), number.toString());
								XMLSettings.savePreferences(activity,
										keyXMLFile, votePicture.toString(),
										votePicture.toString());
							}
						} else {
							Intent intent = new Intent(activity, AcMessage.class);
							intent.putExtra("EXTRA_ERROR_MESSAGE", true);
							activity.startActivity(intent);
							activity.finish();
						}
					} catch (Exception e) {
						Toast.makeText(activity, R.string.cannot_get_rating, Toast.LENGTH_LONG).show();
					}
				}

					break;

				case 1: {
					Intent intent = new Intent(activity, AcMessage.class);
					intent.putExtra("EXTRA_ERROR_MESSAGE", true);
					activity.startActivity(intent);
					activity.finish();
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);
		connection.get(url);
	}

	/**
	 * A POST whose outcome is only logged. From getRating, fileName carries the picture id and
	 * fileData the new vote count.
	 */
	public static void postRating(final Activity activity, String url,
			String fileName, String fileData) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 0:
					Log.d(TAG, "Starting Connection");
					break;

				case 2:
					Log.i(TAG, "Success");
					break;

				case 1: {
					Exception e = (Exception) msg.obj;
					e.printStackTrace();
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);

		connection.addParameter(MyServer.PARAMETER_FILE_NAME, fileName);
		connection.addParameter(MyServer.PARAMETER_FILE_DATA, fileData);
		connection.post(url, "");
	}

	/**
	 * The response is the last picture number; the current number comes from an int preference,
	 * and the text reads e.g. "3 / 10" before the picture itself loads.
	 */
	public static void loadingFirstTime(final Activity activity, String url,
			final Position position, final TextView textView,
			final ImageView viewPicture, final String pictureUrl,
			final ImageButton viewLoading, final String keyXMLFile) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 0:
					Log.d(TAG, "Starting Connection");
					viewLoading.setVisibility(View.VISIBLE);
					break;

				case 2:
					String response = (String) msg.obj;

					boolean isNumber = Values.isInteger(response);
					if (isNumber == true) {
						position.setLast(Integer.valueOf(response));
						Integer last = XMLSettings.readPreferencesInt(activity, keyXMLFile);
						position.setCurrent(last);

						// update position
						textView.setText(position.getCurrent().toString()
								.concat(" / ")
								.concat(position.getLast().toString()));

						// load the last image
						getPicture(activity, viewPicture, pictureUrl, viewLoading);
					} else {
						Intent intent = new Intent(activity, AcMessage.class);
						intent.putExtra("EXTRA_ERROR_MESSAGE", true);
						activity.startActivity(intent);
						activity.finish();
					}
					break;

				case 1: {
					Intent intent = new Intent(activity, AcMessage.class);
					// Network failure here uses the internet message flag, while a non-numeric
					// response uses the error flag.
					intent.putExtra("EXTRA_INTERNET_MESSAGE", true);
					activity.startActivity(intent);
					activity.finish();
					Exception e = (Exception) msg.obj;
					Log.e(TAG, String.valueOf(e));
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);
		connection.get(url);
	}

	/**
	 * Disables the upload button from start until success or failure, so it cannot be pressed
	 * again while the upload is in flight.
	 */
	public static void uploadFile(final Activity activity, String fileData,
			final ImageView buttonUpload, String postURL) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 0:
					Log.d(TAG, "Starting Connection");
					buttonUpload.setEnabled(false);
					Toast.makeText(activity,
							R.string.message_upload_picture_start, Toast.LENGTH_LONG)
							.show();
					break;

				case 2:
					Log.i(TAG, "Success");
					Toast.makeText(activity,
							R.string.message_upload_picture_finish, Toast.LENGTH_LONG)
							.show();
					buttonUpload.setEnabled(true);
					break;

				case 1: {
					Toast.makeText(activity,
							R.string.message_upload_picture_error, Toast.LENGTH_LONG)
							.show();
					buttonUpload.setEnabled(true);
					Exception e = (Exception) msg.obj;
					e.printStackTrace();
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);

		connection.addParameter(MyServer.PARAMETER_IMAGE, fileData);
		connection.post(postURL, "");
	}

	/**
	 * Uses the default locale, so text saved under one language may not parse under another; the
	 * catch in compareNotificationDate handles that case.
	 */
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy");

	/**
	 * Start and failure are ignored. On success it parses ad triples, drops any whose package is
	 * on the ignore list and opens an interstitial for the first ad left.
	 */
	public static void getAdNotification(final Activity activity) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0: {
					break;
				}

				case 2: {

					String response = (String) msg.obj;

					// delimit on ;
					String delims = "[;]";
					// String.split drops trailing empty strings, so "u;p;t;" gives 3 tokens and
					// passes, while "u;p;t;u2" gives 4 and is rejected by the multiple-of-3 check
					// below.
					String[] tokens = response.split(delims);

					// at least contains one data
					if (tokens.length < 3) {
						return;
					}

					if ((tokens.length % 3) != 0) {
						return;
					}

					List<String> items = XMLSettings.readPreferencesArray(activity,
							"preferences_assist_ad_notify");

					int position = 0;
					// Example: 6 tokens give 2 ads; position moves 3 tokens forward for each ad,
					// so the second ad reads tokens 3, 4 and 5.
					int numbers = tokens.length / 3;
					List<AdTonee> list = new ArrayList<AdTonee>();

					for (int i = 0; i < numbers; ++i) {
						AdTonee object = new AdTonee();

						object.setUrl(tokens[position]);
						position += 1;

						object.setPackage(tokens[position]);
						position += 1;

						object.setTitle(tokens[position]);
						position += 1;

						list.add(object);
						
						
						// ignore the notifications that are not required
						for(int j = 0; j < items.size(); ++j) {
							if(object.getPackage().equals(items.get(j)) == true) {
								list.remove(object);
							}
						}
						
					}

					if (list.size() > 0) {
						AdTonee tonee = list.get(0);
						// Only the first remaining ad is checked against this app's own package;
						// if it matches, the second ad is used, and if there is none, nothing is
						// shown.
						if (tonee.getPackage().equalsIgnoreCase(
								activity.getPackageName())) {
							if (list.size() > 1) {
								tonee = list.get(1);
							} else {
								break;
							}
						}
						createInterestial(activity, tonee);
					}
					break;
				}

				case 1: {
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(handler);
		connection.get(MyServer.NOTIFICATION_AD_HTTP_URL);
	}

	/**
	 * Returns true at most once per day. When nothing has been stored yet, it saves the current
	 * time and returns true. Otherwise the stored time plus one day must not be later than now.
	 * Seconds are zeroed on both values. Example: with 10:30 stored, the next day at 10:29 returns
	 * false and at 10:30 returns true, and the stored time then moves forward to now.
	 */
	public static boolean compareNotificationDate(Activity activity) {
		boolean newNotification = false;

		String content = XMLSettings.readPreferences(activity,
				"AD_LAST_SAVED_DATE");
		Calendar current = Calendar.getInstance();
		current.set(Calendar.SECOND, 0);
		if (content.equals("") == true) {
			// save date
			XMLSettings.savePreferences(activity, "AD_LAST_SAVED_DATE",
					mDateFormat.format(current.getTime()));
			newNotification = true;
		} else {
			Calendar newCal = Calendar.getInstance();
			try {
				newCal.setTime(mDateFormat.parse(content));
			} catch (ParseException e) {
				newCal.setTimeInMillis(0); // unreadable (another language): as if long ago
			}
			newCal.set(Calendar.SECOND, 0);
			newCal.add(Calendar.DAY_OF_YEAR, 1);

			
			// Together the two comparisons mean that current is not earlier than newCal.
			if (current.compareTo(newCal) == 0
					|| current.compareTo(newCal) == 1) {
				newNotification = true;
				XMLSettings.savePreferences(activity,
						"AD_LAST_SAVED_DATE",
						mDateFormat.format(current.getTime()));
			}
		}
		return newNotification;
	}

	/**
	 * Only the package and the URL reach the interstitial screen.
	 */
	private static void createInterestial(Activity activity, AdTonee tonee) {
		Intent intent = new Intent(activity, AcAssistantInterstitial.class);
		intent.putExtra("EXTRA_AD_PACKAGE",
				tonee.getPackage());
		intent.putExtra("EXTRA_AD_URL", tonee.getUrl());
		activity.startActivity(intent);
	}

	public static void loadAssistantAd(Activity activity) {
		if (XMLSettings.isUnsubscribe(activity) == false) {
			// The date check runs before the connection check and saves the new time when it
			// passes, so a day without a connection still uses up that day's check.
			if (MyServer.compareNotificationDate(activity) == true) {
				if (Ad.hasConnection(activity) == true) {
					MyServer.getAdNotification(activity);
				}
			}
		}
	}
}
