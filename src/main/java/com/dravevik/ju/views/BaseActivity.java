/*
 * Base for the app's activities: hands out the process-wide DbSession from AppInitInfo and gives
 * each activity its own CategoryHolder.
 */
package com.dravevik.ju.views;

import android.app.Activity;

import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.dao.DbSession;

public class BaseActivity extends Activity {
    /**
     * Lives as long as this activity instance, so a recreated activity starts with no current
     * category.
     */
    private final CategoryHolder categoryHolder = new CategoryHolder();

    public DbSession getDbSession() {
        return AppInitInfo.getInstance().getDaoSession(this);
    }

    public CategoryHolder getCategoryHolder() {
        return categoryHolder;
    }

    /**
     * 当前分类
     */
    public static class CategoryHolder {
        /**
         * Null until something sets it; ShouYe sets it to the first loaded category.
         */
        private JsonCategory currentCategory;

        public JsonCategory getCurrentCategory() {
            return currentCategory;
        }

        public void setCurrentCategory(JsonCategory currentCategory) {
            this.currentCategory = currentCategory;
        }
    }
}
