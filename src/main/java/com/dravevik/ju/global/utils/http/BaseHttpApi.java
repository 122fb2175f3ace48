/*
 * Base for HTTP API classes, giving each instance the context, its own DbHelper and an HttpClient
 * for subclasses to send requests.
 */
package com.dravevik.ju.global.utils.http;

import android.content.Context;

import com.dravevik.ju.global.utils.dao.DbHelper;

public abstract class BaseHttpApi {
	protected Context context;
	protected DbHelper dbHelper;
	protected HttpClient httpClient = new HttpClient();
	public BaseHttpApi(Context context) {
		this.context = context;
		dbHelper = new DbHelper(context);
	}
}
