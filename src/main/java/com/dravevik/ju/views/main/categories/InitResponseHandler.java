/*
 * Handles the init response. On status 0 it stores the page count and page size in the loader and
 * starts paging at index 0. Any other status, or JSON that cannot be parsed, does nothing, so the
 * reload chain stops there.
 */
package com.dravevik.ju.views.main.categories;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.model.json.JsonInit;
import com.dravevik.ju.global.utils.http.ResultCallback;
import com.dravevik.ju.global.utils.log.LogUtils;

class InitResponseHandler implements ResultCallback {
    final CategoryLoader loader;

    InitResponseHandler(CategoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String json) {
        JsonInit init = JSON.parseObject(json, JsonInit.class);
        if (init != null && init.getStatus() == 0) {
            loader.pageCount = init.getConfig().getPage_count();
            loader.pageSize = init.getConfig().getPage_size();
            LogUtils.debug("pageCount-->" + loader.pageCount + "--pageSize-->" + loader.pageSize);
            loader.requestPage(loader.pageSize, 0);
        }
    }
}
