/*
 * Performs one GET, form POST or image download on a new thread and reports to a Handler. Calling
 * get, post or bitmap stores the method, URL and body in fields, then starts a thread that
 * executes run. run sends a start message first, then either a success message carrying the
 * decoded body or an error message carrying the caught exception. Parameters are read when post is
 * called, so addParameter must come before post.
 */
package com.zalritra.home.server;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One HTTP request on a background thread. The handler gets what 0 when it starts,
 * 2 with the answer (a String, or a Bitmap for {@link #bitmap}) and 1 with the Exception.
 */
public class HttpConnection implements Runnable {

	private static final int DID_START = 0;
	private static final int DID_ERROR = 1;
	private static final int DID_SUCCEED = 2;

	/**
	 * These values only select branches in run; BITMAP sends no body, just like GET.
	 */
	private static final int GET = 0;
	private static final int POST = 1;
	private static final int BITMAP = 2;

	private final Handler mHandler;
	private final StringBuilder mParameters = new StringBuilder();
	private int mMethod;
	private String mUrl;
	private String mData;

	public HttpConnection(Handler handler) {
		mHandler = handler;
	}

	public void get(String url) {
		create(GET, url, null);
	}

	public void bitmap(String url) {
		create(BITMAP, url, null);
	}

	/**
	 * Posts the added parameters form-encoded, or the data when there are none.
	 */
	public void post(String url, String data) {
		// For example, addParameter("a","1") then addParameter("b","x y") posts "a=1&b=x+y", and
		// data is ignored.
		create(POST, url, mParameters.length() > 0 ? mParameters.toString() : data);
	}

	public void addParameter(String name, String value) {
		try {
			// The '&' goes only between pairs, so the body never starts with one.
			if (mParameters.length() > 0) {
				mParameters.append('&');
			}
			mParameters.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void create(int method, String url, String data) {
		mMethod = method;
		mUrl = url;
		mData = data;
		// Thread.start makes the fields written above visible to run on the new thread.
		new Thread(this).start();
	}

	@Override
	public void run() {
		mHandler.sendMessage(Message.obtain(mHandler, DID_START));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
			try {
				if (mMethod == POST) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					// If post got no parameters and null data, getBytes throws
					// NullPointerException, which becomes an error message.
					out.write(mData.getBytes("UTF-8"));
					out.close();
				}
				int code = connection.getResponseCode();
				// Any status of 400 or above becomes an error, for example "HTTP 404 for " plus
				// the URL.
				if (code >= 400) {
					throw new IOException("HTTP " + code + " for " + mUrl);
				}
				InputStream in = connection.getInputStream();
				Object answer;
				if (mMethod == BITMAP) {
					// decodeStream returns null for bytes that are not an image, so success can
					// carry null.
					answer = BitmapFactory.decodeStream(in);
				} else {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						body.write(buffer, 0, n);
					}
					answer = body.toString("UTF-8");
				}
				in.close();
				mHandler.sendMessage(Message.obtain(mHandler, DID_SUCCEED, answer));
			} finally {
				// Runs on success and on failure, releasing the connection either way.
				connection.disconnect();
			}
		} catch (Exception e) {
			mHandler.sendMessage(Message.obtain(mHandler, DID_ERROR, e));
		}
	}
}
