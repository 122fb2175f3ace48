/*
 * Base for data access classes: it keeps a context and asks AppInitInfo for a DbSession on every
 * getSession call.
 */
package com.dravevik.ju.global.utils.dao;

import android.content.Context;

import com.dravevik.ju.views.AppInitInfo;

public abstract class BaseDao<T> {
	private Context context;

	public BaseDao(Context context) {
		this.context = context;
	}

	public DbSession getSession() {
		return AppInitInfo.getInstance().getDaoSession(context);
	}
}
