/*
 * Writes messages under the single tag ju, log at info level and debug at debug level.
 */
package com.dravevik.ju.global.utils.log;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "ju";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}
}
