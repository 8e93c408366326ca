package com.apsalar.sdk;

import java.util.Arrays;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Apsalar analytics SDK (com.apsalar.sdk.Apsalar), which cannot be had. It sends
 * nothing anywhere: each session change and each event is recorded in the device log under the
 * tag "Apsalar".
 */
public class Apsalar {

	private static final String TAG = "Apsalar";

	public static void setFBAppId(String appId) {
		Log.i(TAG, "Facebook app id: " + appId);
	}

	public static void startSession(Context context, String apiKey, String secret) {
		Log.i(TAG, "session started: " + apiKey);
	}

	public static void endSession() {
		Log.i(TAG, "session ended");
	}

	public static void event(String name) {
		Log.i(TAG, "event: " + name);
	}

	public static void event(String name, Object... args) {
		Log.i(TAG, "event: " + name + " " + Arrays.toString(args));
	}
}
