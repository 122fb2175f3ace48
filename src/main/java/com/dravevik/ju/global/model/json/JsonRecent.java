/*
 * Maps the recent_time reply: a status, an optional server message, and latest, the server's last
 * update time as a long; CategoriesTest raises latest on the server to force a reload.
 */
package com.dravevik.ju.global.model.json;

/**
 * recent_time 的返回：服务器数据的最后更新时间
 */
public class JsonRecent {
	private int status;
	private String message;
	private long latest;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getLatest() {
		return latest;
	}

	public void setLatest(long latest) {
		this.latest = latest;
	}
}
