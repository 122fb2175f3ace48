/*
 * Implements NetApi on the inherited HttpClient. Each call wraps the caller's ResultCallback in a
 * new GetCallback or PostCallback bound to this object and its context, so the text of a
 * successful response reaches the callback. Paths are resolved against the HttpClient base URL.
 */
package com.dravevik.ju.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.http.BaseHttpApi;
import com.dravevik.ju.global.utils.http.ResultCallback;

public class NetApiImpl extends BaseHttpApi implements NetApi {

	public NetApiImpl(Context context) {
		super(context);
	}

	@Override
	public void get(String url, RequestParams params, ResultCallback callback) {
		httpClient.get(url, params, new GetCallback(this, context, callback));
	}

	@Override
	public void post(String url, RequestParams params, ResultCallback callback) {
		httpClient.post(url, params, new PostCallback(this, context, callback));
	}

}
