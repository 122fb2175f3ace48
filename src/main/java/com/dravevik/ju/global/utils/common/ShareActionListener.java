/*
 * Reports the outcome of one ShareSDK share as a short toast, using the Context held by the
 * ShareHelper it was given. ShareDialog sets a new instance on the platform right before each
 * share, replacing any earlier listener.
 */
package com.dravevik.ju.global.utils.common;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

class ShareActionListener implements PlatformActionListener {
    /**
     * Only its context is read, for the toasts.
     */
    final ShareHelper shareHelper;

    ShareActionListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ToastUtils.show(shareHelper.context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtils.show(shareHelper.context, "分享失败");
    }
}
