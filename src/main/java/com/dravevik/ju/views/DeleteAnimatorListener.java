/*
 * Runs when a row's delete animation ends. It puts the row view's alpha, horizontal offset and
 * height back, then deletes the matching favorite from the database and removes it from the list
 * adapter. The view is fully restored before the data behind it changes.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.dravevik.ju.global.utils.db.model.CollectItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class DeleteAnimatorListener extends AnimatorListenerAdapter {
    final WoDeShouCang.ItemDeleter adapter;
    final View itemView;
    /**
     * Height the row view is set back to once the animation has ended.
     */
    final int targetHeight;
    /**
     * Index into the owner's favorite list. Both the database id and the adapter item are looked
     * up by it, so it must still point at the deleted item when the animation ends.
     */
    final int position;

    DeleteAnimatorListener(WoDeShouCang.ItemDeleter adapter, View view, int targetHeight, int position) {
        this.adapter = adapter;
        this.itemView = view;
        this.targetHeight = targetHeight;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewHelper.setAlpha(itemView, 1.0f);
        ViewHelper.setTranslationX(itemView, 0.0f);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = targetHeight;
        itemView.setLayoutParams(params);

        //在数据库中删除指定的数据
        long id = adapter.owner.favoriteList.get(position).getId();
        adapter.owner.favoriteDao.delete(adapter.owner.database, id);

        //把数据流中的某个数据去掉
        adapter.owner.favoriteAdapter.remove((CollectItem) adapter.owner.listView.getItemAtPosition(position));
    }
}
