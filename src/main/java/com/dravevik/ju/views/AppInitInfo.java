/*
 * Application subclass that runs once per process before any activity: it fills the two static
 * directory paths, initializes the global image loader with defaults, and parses the url blacklist
 * resource into memory. The database is opened lazily in getDaoSession and then reused by every
 * activity through BaseActivity.
 */
package com.dravevik.ju.views;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.blacklist.UrlBlacklistItem;
import com.dravevik.ju.global.utils.dao.DbHelper;
import com.dravevik.ju.global.utils.dao.DbSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;
import java.util.Scanner;

/**
 * 应用启动时的初始化：存储路径、网页屏蔽黑名单、图片加载器和数据库
 */
public class AppInitInfo extends Application {
    /**
     * Null until onCreate runs, so getInstance must not be called before the application is
     * created.
     */
    private static AppInitInfo instance;
    /** 收藏图片的目录，不以 '/' 结尾 */
    public static String collectPath;
    /** 分享图片的目录，以 '/' 结尾 */
    public static String imagePath;
    private List<UrlBlacklistItem> urlBlacklist;
    private DbSession daoSession;

    public static AppInitInfo getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything called later in onCreate can already use getInstance.
        instance = this;
        collectPath = getFilesDir() + "/collect";
        imagePath = getFilesDir() + "/image/";
        // ImageLoader must be initialized once before any display call, which happens here at
        // startup.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.url_blacklist), "UTF-8");
        // The \A delimiter makes next return the whole resource as one string, which fastjson
        // parses as a JSON array of entries.
        urlBlacklist = JSON.parseArray(scanner.useDelimiter("\\A").next(), UrlBlacklistItem.class);
        scanner.close();
    }

    public List<UrlBlacklistItem> getUrlBlacklist() {
        return urlBlacklist;
    }

    public synchronized DbSession getDaoSession(Context context) {
        // Synchronized so two callers cannot open two databases; the first caller's Context builds
        // the helper, and the session then stays for the whole process.
        if (daoSession == null) {
            daoSession = new DbSession(new DbHelper(context).getWritableDatabase());
        }
        return daoSession;
    }
}
