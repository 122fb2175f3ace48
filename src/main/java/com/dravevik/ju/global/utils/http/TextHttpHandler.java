/*
 * Adapts the async-http text handler to a single onSuccess(String) for subclasses and turns every
 * failure into one fixed toast.
 */
package com.dravevik.ju.global.utils.http;

import android.content.Context;

import com.dravevik.ju.global.utils.common.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class TextHttpHandler extends TextHttpResponseHandler {
	private final Context context;

	public TextHttpHandler(Context context) {
		this.context = context;
	}

	protected abstract void onSuccess(String content);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// Status code and headers are dropped; subclasses see only the body.
		onSuccess(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// The failure's status, body and throwable are not shown; CategoriesTest expects this
		// exact text when a request fails.
		ToastUtils.show(context, "网络请求失败，请稍后再试");
	}
}
