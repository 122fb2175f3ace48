/*
 * Decides between cached categories and a fresh download by comparing the server's latest update
 * time with the one saved in preferences. A newer server time clears the caches and starts the
 * init, paging and recommendation chain; otherwise the cached tree is restored. Status 1 shows the
 * server's own message, and other statuses show a generic error toast.
 */
package com.dravevik.ju.views.main.categories;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonRecent;
import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.common.ToastUtils;
import com.dravevik.ju.global.utils.http.ResultCallback;
import com.dravevik.ju.global.utils.log.LogUtils;
import com.dravevik.ju.global.utils.prefs.PreferenceUtils;

class RecentResponseHandler implements ResultCallback {
    final CategoryLoader loader;
    final Context context;

    RecentResponseHandler(CategoryLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onSuccess(String json) {
        JsonRecent recent = JSON.parseObject(json, JsonRecent.class);
        // JSON that cannot be parsed is dropped without any toast or callback.
        if (recent != null) {
            int status = recent.getStatus();
            String message = recent.getMessage();
            if (status == 0) {
                PreferenceUtils preference = PreferenceUtils.getInstance(context);
                long latest = preference.getLong("time");        //本地的时间
                // For example, a server time of 1200 against a saved 1000 triggers a reload. Equal
                // times, or a saved time larger than the server's, use the cache.
                boolean shouldUpdate = recent.getLatest() > latest;                                 //确定是否需要更新数据
                LogUtils.debug("服务器返回的时间--" + recent.getLatest() + "---------本地获取的时间" + latest);
                if (shouldUpdate) {
                    ToastUtils.show(context, R.string.first_init);
                    //清除之前的数据
                    CommonUtils.getInstance().clearCaches();
                    // The caches are cleared before initConfig starts the reload that writes fresh
                    // data. RecommendResponseHandler saves the server time once that data is cached.
                    loader.latest = recent.getLatest();
                    loader.initConfig(context);
                } else {
                    // On this path the server time is not newer, and writing it keeps the saved
                    // time equal to the server's.
                    preference.putLong("time", recent.getLatest());      //更新本地时间
                    loader.restoreFromCache("/jubj/public/categories_parent", "/jubj/public/categories_children");
                }
            } else if (status == 1) {
                ToastUtils.show(context, message);
            } else {
                ToastUtils.show(context, "获取网络数据，返回异常信息!");
            }
        }
    }
}
