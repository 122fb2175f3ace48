/*
 * Holds one blacklist entry as three plain strings, filled through its setters when AppInitInfo
 * parses the raw url_blacklist resource with fastjson; nothing here checks or converts them, so
 * maxLength keeps whatever text the JSON held.
 */
package com.dravevik.ju.global.model.blacklist;

/**
 * 网页屏蔽黑名单的一项：含 keyword 且短于 maxLength 的 url 换成 replacement
 */
public class UrlBlacklistItem {
	private String keyword;
	private String maxLength;
	private String replacement;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}

	public String getReplacement() {
		return replacement;
	}

	public void setReplacement(String replacement) {
		this.replacement = replacement;
	}
}
