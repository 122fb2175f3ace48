/*
 * Launcher screen: shows an empty ListView, starts CategoryLoader, and fills the list once the
 * loader calls back with the top-level categories. The first category becomes the current one,
 * which CategoriesTest expects to hold the recommended children. The menu opens the favorites
 * screen, and back goes through CommonUtils.handleExit.
 */
package com.dravevik.ju.views.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.views.BaseActivity;
import com.dravevik.ju.views.WoDeShouCang;
import com.dravevik.ju.views.data.CategoryAdapter;
import com.dravevik.ju.views.main.categories.CategoryLoader;

/**
 * 首页：分类列表，推荐在最前
 */
public class ShouYe extends BaseActivity implements CategoryLoader.ParentsCallback {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // The activity serves both as the Context and as the callback.
        new CategoryLoader(this, this).load(this);
    }

    @Override
    public void onParentsLoaded(JsonParents parents) {
        // get(0) needs at least one parent; CategoriesTest expects the recommendation row at that
        // place.
        getCategoryHolder().setCurrentCategory(parents.getParents().get(0));
        // A new adapter per callback replaces the old one, so a second load redraws the whole
        // list.
        listView.setAdapter(new CategoryAdapter(this, parents.getParents(), R.layout.category_item));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("我的收藏");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the favorites screen.
        startActivity(new Intent(this, WoDeShouCang.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        // No super call, so back never finishes the activity directly; handleExit decides.
        CommonUtils.handleExit(this);
    }
}
