/*
 * Wraps the private SharedPreferences file named ju; each getInstance call makes a new wrapper,
 * while Android hands back the same preferences object for that name.
 */
package com.dravevik.ju.global.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	private final SharedPreferences preferences;

	private PreferenceUtils(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public static PreferenceUtils getInstance(Context context) {
		return new PreferenceUtils(context.getSharedPreferences("ju", Context.MODE_PRIVATE));
	}

	/**
	 * 未保存过时返回 0
	 */
	public long getLong(String key) {
		return preferences.getLong(key, 0);
	}

	public void putLong(String key, long value) {
		// apply writes to disk in the background, but the new value is visible to getLong at once.
		preferences.edit().putLong(key, value).apply();
	}
}
