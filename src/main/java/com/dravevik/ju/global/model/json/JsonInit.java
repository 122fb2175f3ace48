/*
 * Maps the init reply: a status code plus a nested Config that carries the page count and page
 * size.
 */
package com.dravevik.ju.global.model.json;

/**
 * init 的返回：分页配置
 */
public class JsonInit {
	private int status;
	private Config config;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	/**
	 * The field and accessor names keep the underscores of the JSON keys page_count and page_size,
	 * so the JSON binds straight onto them.
	 */
	public static class Config {
		private int page_count;
		private int page_size;

		public int getPage_count() {
			return page_count;
		}

		public void setPage_count(int page_count) {
			this.page_count = page_count;
		}

		public int getPage_size() {
			return page_size;
		}

		public void setPage_size(int page_size) {
			this.page_size = page_size;
		}
	}
}
