/*
 * Adapts a TextHttpHandler for POST requests made by NetApiImpl. The context goes to the handler
 * base, and a successful response body is forwarded unchanged to the caller's ResultCallback.
 */
package com.dravevik.ju.net;

import android.content.Context;

import com.dravevik.ju.global.utils.http.ResultCallback;
import com.dravevik.ju.global.utils.http.TextHttpHandler;

class PostCallback extends TextHttpHandler {
	final ResultCallback callback;
	final NetApiImpl netApi;

	PostCallback(NetApiImpl netApi, Context context, ResultCallback callback) {
		super(context);
		this.netApi = netApi;
		this.callback = callback;
	}
	@Override
	protected void onSuccess(String content) {
		callback.onSuccess(content);
	}
}
