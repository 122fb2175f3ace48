/*
 * Builds the recommended category from the server's list of parent and child id pairs, looking
 * each child up among the loaded parents. It then puts the parents and the new category in the
 * memory cache and writes the new category to the disk cache. Finally it saves the server time and
 * delivers the parents with the recommended category at index 0.
 */
package com.dravevik.ju.views.main.categories;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonRecommand;
import com.dravevik.ju.global.model.json.JsonRecommandId;
import com.dravevik.ju.global.utils.dao.MemoryCache;
import com.dravevik.ju.global.utils.http.ResultCallback;
import com.dravevik.ju.global.utils.log.LogUtils;
import com.dravevik.ju.global.utils.prefs.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RecommendResponseHandler implements ResultCallback {
    final CategoryLoader loader;

    RecommendResponseHandler(CategoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String json) {
        JsonRecommand jsonRecommand = JSON.parseObject(json, JsonRecommand.class);
        JsonCategory category = new JsonCategory();
        // On a bad status or unparsable JSON nothing is cached, no time is saved and the callback
        // is not called.
        if (jsonRecommand != null && jsonRecommand.getStatus() == 0) {
            List<JsonCategory> recommands = new ArrayList<JsonCategory>();        //推荐数据
            List<JsonRecommandId> recommandIds = jsonRecommand.getIds();
            // Maps each parent id to its child list so every pair is found without scanning all
            // parents. If two parents share an id, the later parent's children are kept.
            Map<String, List<JsonCategory>> childrenMap = new HashMap<String, List<JsonCategory>>();
            for (int i = 0; i < loader.parents.getParents().size(); i++) {
                childrenMap.put(loader.parents.getParents().get(i).getId(), loader.parents.getParents().get(i).getChild());
            }
            int size = recommandIds.size();
            for (int i = 0; i < size; i++) {
                String p_id = recommandIds.get(i).getP_id();
                String c_id = recommandIds.get(i).getC_id();
                // Pairs whose parent id is not loaded are skipped. For pairs (p1,c2) and (p9,c1)
                // where only p1 is loaded and has child c2, the result holds just c2.
                if (childrenMap.containsKey(p_id)) {
                    List<JsonCategory> categorieses = childrenMap.get(p_id);    //得到当前P_id下的所有子类数据
                    for (int j = 0; j < categorieses.size(); j++) {
                        // Every matching child is added, so a child named by two pairs appears
                        // twice. The list keeps the server's pair order.
                        if (c_id.equals(categorieses.get(j).getId())) {
                            recommands.add(categorieses.get(j));
                        }
                    }
                }
            }

            // The recommended category gets a fixed id and title and is not one of the server's
            // parent pages.
            category.setId("00");
            category.setTitle("推荐");
            category.setChild(recommands);

            MemoryCache memoryCache = MemoryCache.getInstance();         //缓存为内存缓存
            LogUtils.debug("创建缓存时：" + MemoryCache.getInstance().hashCode());
            memoryCache.put("parents", loader.parents);                           //原始分类存储到缓存中
            memoryCache.put("children", category);                           //二级分类存储到缓存中

            // Stored under the same key that restoreFromCache reads for the children entry.
            loader.cacheHelper.write(loader.cacheStore, "/jubj/public/categories_children", category);
            // Saved only now, so a reload that never got here runs again at the next launch.
            PreferenceUtils.getInstance(loader.context).putLong("time", loader.latest);      //更新本地时间

            // Inserted at index 0 so the recommended category comes before all parents in the
            // delivered list.
            loader.parents.getParents().add(0, category);
            loader.callback.onParentsLoaded(loader.parents);
        }
    }
}
