/*
 * Wraps a cached value, so a stored null differs from a missing entry.
 */
package com.dravevik.ju.global.utils.dao;

public class CacheEntry {
	private final Object value;

	CacheEntry(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
