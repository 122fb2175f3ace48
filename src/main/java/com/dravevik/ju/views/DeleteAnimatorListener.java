package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.b.c.a_2;
import com.dravevik.ju.global.utils.db.model.FavoriteItem;

class DeleteAnimatorListener extends com.b.a.b {
    final WoDeShouCang.ItemDeleter adapter;
    final View itemView;
    final int targetHeight;
    final int position;

    DeleteAnimatorListener(WoDeShouCang.ItemDeleter adapter, View view, int targetHeight, int position) {
        this.adapter = adapter;
        this.itemView = view;
        this.targetHeight = targetHeight;
        this.position = position;
    }

    @Override
    public void b(com.b.a.a animation) {
        // Puts the row view back to targetHeight before the item is removed, so a view reused by
        // the list does not keep its animated height.
        a_2.a(itemView, 1.0f);
        a_2.e(itemView, 0.0f);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = targetHeight;
        itemView.setLayoutParams(params);

        //在数据库中删除指定的数据
        long id = ((FavoriteItem) adapter.owner.favoriteList.get(position)).getId();
        // The item is deleted from the database by id first, then from the adapter. Position must
        // still point at the same item in favoriteList and in listView.
        adapter.owner.favoriteDao.delete(adapter.owner.database, id);

        //把数据流中的某个数据去掉
        adapter.owner.favoriteAdapter.remove((FavoriteItem) adapter.owner.listView.getItemAtPosition(position));
    }
}
