package com.dravevik.ju.net;

import com.a.a.a.r;
import com.dravevik.ju.global.utils.http.ResultCallback;

public interface NetApi {
	public void post(String url, r params,ResultCallback callback);
	public void get(String url, r params,ResultCallback callback);
}
