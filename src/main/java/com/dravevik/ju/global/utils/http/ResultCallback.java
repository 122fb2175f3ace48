/*
 * Receives the response body text of a successful request made through NetApi.
 */
package com.dravevik.ju.global.utils.http;

public interface ResultCallback {
	public void onSuccess(String content);
}
