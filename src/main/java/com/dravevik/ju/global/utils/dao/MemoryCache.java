/*
 * Process-wide map of values kept only in memory, reached through one eagerly created instance;
 * put replaces any earlier value for the same key, and the HashMap has no locking.
 */
package com.dravevik.ju.global.utils.dao;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
	private static final MemoryCache instance = new MemoryCache();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public static MemoryCache getInstance() {
		return instance;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
