/*
 * Sends GET and POST requests through one static AsyncHttpClient that all instances share. Paths
 * are resolved against a base URL taken from the ju.server system property or its default.
 */
package com.dravevik.ju.global.utils.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dravevik.ju.global.utils.log.LogUtils;

public class HttpClient {

	public static AsyncHttpClient client = new AsyncHttpClient();
	private String baseUrl = System.getProperty("ju.server", "http://203.0.113.1:8067/ju");

	public HttpClient() {
		// Each constructor call reapplies the same settings to the shared client: a 15000 ms
		// timeout, up to 2 retries and 20 connections.
		client.setTimeout(15000);
		client.setMaxRetriesAndTimeout(2,15000);
		client.setMaxConnections(20);
	}
	
	private String buildUrl(String url) {
		// Plain concatenation, so a path such as /list must start with a slash to follow the base
		// URL correctly.
		return baseUrl + url;
	}

	public void get(String url, RequestParams params, ResponseHandlerInterface h) {
		client.get(buildUrl(url), params, h);
		LogUtils.log(buildUrl(url));
	}

	public void post(String url, RequestParams params, ResponseHandlerInterface h) {
		client.post(buildUrl(url), params, h);
	}

}
