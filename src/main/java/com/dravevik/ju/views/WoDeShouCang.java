/*
 * Lists all saved collect rows in a swipe-menu list: rows are read once with queryAll in onCreate,
 * each is shown through its toString, and a deleted row shrinks away by animation. The fields are
 * package-visible so the nested menu creator and listeners, built with this activity, can reach
 * the list view and data through it.
 */
package com.dravevik.ju.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dravevik.ju.global.utils.dao.CollectDao;
import com.dravevik.ju.global.utils.dao.CollectDaoImpl;
import com.dravevik.ju.global.utils.dao.DbSession;
import com.dravevik.ju.global.utils.db.model.CollectItem;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

/**
 * 我的收藏：点一行打开网页，左滑一行可删除
 */
public class WoDeShouCang extends BaseActivity {
    List<CollectItem> favoriteList;
    CollectDao favoriteDao;
    DbSession database;
    ArrayAdapter<CollectItem> favoriteAdapter;
    SwipeMenuListView listView;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is shared with every other activity through AppInitInfo.
        database = getDbSession();
        favoriteDao = new CollectDaoImpl();
        // Loaded only here, so rows added while this screen is open appear only after it is
        // created again.
        favoriteList = favoriteDao.queryAll(database);
        // The adapter shares favoriteList, so a removed row leaves both.
        favoriteAdapter = new ArrayAdapter<CollectItem>(this, android.R.layout.simple_list_item_1, favoriteList);
        listView = new SwipeMenuListView(this);
        listView.setAdapter(favoriteAdapter);
        // Each helper gets this activity and reads its package-visible fields.
        listView.setMenuCreator(new DeleteMenuCreator(this));
        listView.setOnMenuItemClickListener(new ItemDeleter(this));
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        setContentView(listView);
    }

    /**
     * 点删除：行高收缩到 0，动画结束时删除这一条
     */
    static class ItemDeleter implements SwipeMenuListView.OnMenuItemClickListener {
        /**
         * The activity whose list view and data this deleter works on.
         */
        final WoDeShouCang owner;

        ItemDeleter(WoDeShouCang owner) {
            this.owner = owner;
        }

        @Override
        public void onMenuItemClick(int position, SwipeMenu menu, int index) {
            // getChildAt counts only visible rows, so the adapter position is shifted by the first
            // visible one: position 7 with first visible 5 is child 2.
            View view = owner.listView.getChildAt(position - owner.listView.getFirstVisiblePosition());
            int height = view.getHeight();
            // Animates from the row's current height down to 0.
            ValueAnimator animator = ValueAnimator.ofInt(height, 0);
            // The update listener gets the row's layout params to apply each animated height.
            animator.addUpdateListener(new HeightAnimatorListener(this, view.getLayoutParams(), view));
            // The start height and adapter position are captured now, before the animation changes
            // the row.
            animator.addListener(new DeleteAnimatorListener(this, view, height, position));
            animator.start();
        }
    }
}
