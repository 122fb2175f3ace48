package com.dravevik.ju.global.utils.http;

import com.a.a.a.g;
import com.a.a.a.r;
import com.dravevik.ju.global.utils.log.LogUtils;

public class HttpClient {

	public static com.a.a.a.b client = new com.a.a.a.b();
	private String baseUrl = "http://203.0.113.1:8067/ju";

	public HttpClient() {
		client.b(15000);
		client.a(2,15000);
		client.a(20);
	}
	
	private String buildUrl(String url) {
		return baseUrl + url;
	}

	public void get(String url, r params, g h) {
		client.a(buildUrl(url), params, h);
		LogUtils.log(buildUrl(url));
	}

	public void post(String url, r params, g h) {
		client.b(buildUrl(url), params, h);
	}

}
