/*
 * Pairs a read and a write strategy for keyed values in a CacheStore.
 */
package com.dravevik.ju.global.utils.dao;

public interface CacheHandler {
	/**
	 * @return 没有缓存时为 null
	 */
	CacheEntry read(CacheStore store, String key);

	void write(CacheStore store, String key, Object value);
}
