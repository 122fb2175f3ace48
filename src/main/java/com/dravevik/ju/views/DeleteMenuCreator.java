/*
 * Builds the swipe menu for a list row with one titled delete button, whose width is given in dp
 * and converted to pixels.
 */
package com.dravevik.ju.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.dravevik.ju.global.utils.common.CommonUtils;

/**
 * 侧滑菜单中创建删除按钮.
 */
class DeleteMenuCreator implements SwipeMenuCreator {
    final WoDeShouCang favoritesActivity;

    DeleteMenuCreator(WoDeShouCang favoritesActivity) {
        this.favoritesActivity = favoritesActivity;
    }

    /**
     * 创建一个删除按钮.
     */
    @Override
    public void create(SwipeMenu menu) {
        // The item is built with the application context, while the activity itself is the context
        // for the dp conversion below.
        SwipeMenuItem deleteItem = new SwipeMenuItem(favoritesActivity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFA, 0x48, 0x50)));
        // 90 dp is turned into pixels by CommonUtils, so the button width follows the screen
        // density.
        deleteItem.setWidth(CommonUtils.getInstance().dpToPx(favoritesActivity, 90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
