/*
 * Stand-in for a ShareSDK social platform (see ShareSDK): share() sends nothing; it fails where the
 * image file named is missing, and otherwise completes with the params it got as its result.
 */
package cn.sharesdk.framework;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;
	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls the listener at once on the caller's thread, before share returns, unlike ShareSDK,
	 * which completes a share asynchronously.
	 */
	public void share(ShareParams params) {
		String imagePath = (String) params.values.get("imagePath");
		if (imagePath != null && !new File(imagePath).isFile()) {
			listener.onError(this, ACTION_SHARE, new FileNotFoundException(name + ": " + imagePath));
		} else {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(params.values));
		}
	}

	public static class ShareParams {
		final HashMap<String, Object> values = new HashMap<String, Object>();

		public void setTitle(String title) {
			values.put("title", title);
		}

		public void setText(String text) {
			values.put("text", text);
		}

		public void setUrl(String url) {
			values.put("url", url);
		}

		public void setTitleUrl(String titleUrl) {
			values.put("titleUrl", titleUrl);
		}

		public void setComment(String comment) {
			values.put("comment", comment);
		}

		public void setImagePath(String imagePath) {
			values.put("imagePath", imagePath);
		}

		public void setShareType(int shareType) {
			values.put("shareType", shareType);
		}
	}
}
