/*
 * Stores each value as the bytes from CommonUtils.serialize in the file CacheStore picks for the
 * key, and turns them back with CommonUtils.deserialize on read.
 */
package com.dravevik.ju.global.utils.dao;

import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.log.LogUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 写入时序列化一份快照，之后对原对象的改动不影响缓存
 */
public class DefaultCacheHandler implements CacheHandler {
	@Override
	public CacheEntry read(CacheStore store, String key) {
		File file = store.file(key);
		// Sized from the file length; for a missing file the stream opened next throws, and read
		// returns null.
		byte[] data = new byte[(int) file.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readFully(data);
			return new CacheEntry(CommonUtils.deserialize(data));
		} catch (IOException | ClassNotFoundException e) {
			// A missing or unreadable file and an unknown class all come back as a miss.
			return null;
		}
	}

	@Override
	public void write(CacheStore store, String key, Object value) {
		try (FileOutputStream out = new FileOutputStream(store.file(key))) {
			out.write(CommonUtils.serialize(value));
		} catch (IOException e) {
			// Failures are only logged, so a caller cannot tell a failed write from a good one.
			LogUtils.log("缓存写入失败: " + e);
		}
	}
}
