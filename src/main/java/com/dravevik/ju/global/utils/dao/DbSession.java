/*
 * Carries one open SQLiteDatabase; the field is package-private, so only classes in this dao
 * package reach it.
 */
package com.dravevik.ju.global.utils.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * 打开着的数据库
 */
public class DbSession {
	final SQLiteDatabase database;

	public DbSession(SQLiteDatabase database) {
		this.database = database;
	}
}
