/*
 * Contract for sending GET or POST requests by path, with the response text delivered to a
 * ResultCallback.
 */
package com.dravevik.ju.net;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.http.ResultCallback;

public interface NetApi {
	public void post(String url, RequestParams params,ResultCallback callback);
	public void get(String url, RequestParams params,ResultCallback callback);
}
