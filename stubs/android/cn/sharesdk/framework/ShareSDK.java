/*
 * Stand-in for the ShareSDK social sharing service, which no registry serves. No network: each
 * platform answers its listener from the params it was given (see Platform.share).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/**
	 * Empty here, unlike ShareSDK, which sets itself up in initSDK.
	 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
