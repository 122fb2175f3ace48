/*
 * Loads the category tree for the main screen. When offline, load rebuilds the tree from the disk
 * cache. When online, it asks the server for its latest update time, and RecentResponseHandler
 * then chooses between the cache and a full reload. A reload runs initConfig, then requests the
 * parent pages one at a time through requestPage and ParentsResponseHandler, then fetches
 * recommendations, whose handler adds a recommended category first and calls back. The handlers
 * share progress by reading and writing this loader's package fields directly.
 */
package com.dravevik.ju.views.main.categories;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.dao.CacheEntry;
import com.dravevik.ju.global.utils.dao.CacheHandler;
import com.dravevik.ju.global.utils.dao.CacheStore;
import com.dravevik.ju.global.utils.dao.DefaultCacheHandler;
import com.dravevik.ju.global.utils.dao.MemoryCache;
import com.dravevik.ju.global.utils.log.LogUtils;
import com.dravevik.ju.net.NetApi;
import com.dravevik.ju.net.NetApiImpl;

import java.util.ArrayList;

/**
 * 所有网络加载都在这里.
 * <p/>
 * 比如下载最后更新，初始化、父类、热门推荐
 */
public class CategoryLoader implements CategorySource {
    private NetApi client;
    /**
     * Receives the finished tree, either from restoreFromCache or from RecommendResponseHandler.
     */
    ParentsCallback callback;
    CacheStore cacheStore;
    CacheHandler cacheHelper;
    /**
     * Collects parent categories across pages. It starts as an empty list so each page can be
     * appended to it.
     */
    JsonParents parents;
    /**
     * Number of parent pages; it and pageSize are set by InitResponseHandler before the first page
     * is requested.
     */
    int pageCount;
    int pageSize;
    Context context;
    /**
     * Index of the next page to request. ParentsResponseHandler raises it after each page and
     * stops once it equals pageCount.
     */
    int pageIndex;
    /**
     * Server update time, held here until RecommendResponseHandler saves it to preferences.
     */
    long latest;

    public CategoryLoader(Context context, ParentsCallback callback) {
        client = new NetApiImpl(context);
        this.context = context;
        this.callback = callback;
        parents = new JsonParents();
        //初始化
        parents.setParents(new ArrayList<JsonCategory>());                              //一级菜单
        cacheStore = new CacheStore(context);
        cacheHelper = new DefaultCacheHandler();          //缓存写和取
    }

    //根据 pageSize 和 pageIndex 来分页
    //步骤1: 在 initConfig 中获取 pageSize 和 pageCount
    //步骤2: 初始 pageIndex=0,循环请求 parents 数据
    //步骤3; 当 pageIndex == pageCount 时结束(更新 pageIndex+=1)
    //步骤4:   缓存分类信息
    //步骤5:   请求推荐
    void requestPage(int pageSize, int pageIndex) {
        // Its response goes to ParentsResponseHandler, which calls this again for the next page,
        // so pages are fetched strictly one after another.
        RequestParams params = new RequestParams();
        params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
        params.put("page_size", pageSize);
        params.put("page_index", pageIndex);
        fetchParents(context, params);
    }

    void restoreFromCache(String parentsKey, String childrenKey) {
        //从缓存中得到 两个东西
        CacheEntry parentsInCache = cacheHelper.read(cacheStore, parentsKey);

        //第二个东西是推荐数据
        CacheEntry childrenInCache = cacheHelper.read(cacheStore, childrenKey);
        LogUtils.debug(parentsInCache + "---" + childrenInCache);
        // The tree is delivered only when both entries are cached; if either is missing, the
        // callback is not called.
        if (childrenInCache != null && parentsInCache != null) {
            // These casts expect the types ParentsResponseHandler and RecommendResponseHandler
            // write under these same keys.
            JsonParents parents = (JsonParents) parentsInCache.getValue();
            JsonCategory children = (JsonCategory) childrenInCache.getValue();
            MemoryCache store = MemoryCache.getInstance();         //缓存为内存缓存
            store.put("parents", parents);                           //原始分类存储到缓存中
            store.put("children", children);                         //二级分类存储到缓存中
            //交付分类信息
            this.parents = parents;
            // The result lists the recommended category first, then the parents in page order.
            this.parents.getParents().add(0, children);             //在一级分类的最前面添加了 “推荐”
            callback.onParentsLoaded(this.parents);
        }
    }

    @Override
    public void load(Context context) {
        //第一步，手机网络是否正常
        if (CommonUtils.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();     //设置访问的参数
            params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
            client.get("/jubj/public/recent_time", params, new RecentResponseHandler(this, context));
        } else {
            // When offline, only the cached copy is used; the cache keys are the request paths the
            // handlers write under.
            restoreFromCache("/jubj/public/categories_parent", "/jubj/public/categories_children");
        }
    }

    //fetchParents 分页获取后面结合 initConfig 一起使用
    public void fetchParents(Context context, RequestParams params) {
        // Sent as a POST, while the other requests here use GET.
        client.post("/jubj/public/categories_parent", params, new ParentsResponseHandler(this, context));
    }

    //第一步获取 page_size,page_count
    public void initConfig(Context context) {
        RequestParams params = new RequestParams();
        params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
        client.get("/jubj/public/init", params, new InitResponseHandler(this));
    }

    public void fetchRecommends(Context context) {
        // Sent without any parameters.
        client.get("/jubj/public/recommands", null, new RecommendResponseHandler(this));
    }

    /**
     * Receives the full parent list with the recommended category at index 0.
     */
    public static interface ParentsCallback {
        void onParentsLoaded(JsonParents parents);
    }
}
