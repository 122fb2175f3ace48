/*
 * Handles one page of parent categories. It appends the page to the loader's list and advances
 * pageIndex. It then either requests the next page or, after the last one, caches the whole list
 * and asks for recommendations.
 */
package com.dravevik.ju.views.main.categories;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.http.ResultCallback;

import java.util.List;

class ParentsResponseHandler implements ResultCallback {
    final CategoryLoader loader;
    final Context context;

    ParentsResponseHandler(CategoryLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onSuccess(String json) {
        //解析父类数据
        JsonParents parents = JSON.parseObject(json, JsonParents.class);
        if (parents != null && parents.getStatus() == 0) {
            List<JsonCategory> parent = parents.getParents();
            // Pages are appended in response order, which equals page order because each request
            // is sent only after the previous response.
            loader.parents.getParents().addAll(parent);
            loader.pageIndex = loader.pageIndex + 1;
            // With pageCount 3, pages 0, 1 and 2 are requested. After the third response pageIndex
            // becomes 3 and the loop ends.
            if (loader.pageCount == (loader.pageIndex)) {
                //存入缓存中
                loader.cacheHelper.write(loader.cacheStore, "/jubj/public/categories_parent", loader.parents);
                //请求推荐数据
                loader.fetchRecommends(context);
            } else {
                loader.requestPage(loader.pageSize, loader.pageIndex);
            }
        }
    }
}
