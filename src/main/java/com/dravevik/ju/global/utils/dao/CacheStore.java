/*
 * Maps cache keys to files in the app's private directory named cache; the directory is resolved
 * once in the constructor and each key becomes a file name through CommonUtils md5.
 */
package com.dravevik.ju.global.utils.dao;

import android.content.Context;

import com.dravevik.ju.global.utils.common.CommonUtils;

import java.io.File;

/**
 * 缓存放在应用自己的目录里，应用重启后仍在
 */
public class CacheStore {
	private final File dir;

	public CacheStore(Context context) {
		// getDir creates the directory when it does not exist yet.
		dir = context.getDir("cache", Context.MODE_PRIVATE);
	}

	File file(String key) {
		return new File(dir, CommonUtils.getInstance().md5(key));
	}
}
