/*
 * Opens the tapped favorite in WangYe, passing a value from the favorite under the "url" extra.
 */
package com.dravevik.ju.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final WoDeShouCang activity;

    FavoriteItemClickListener(WoDeShouCang activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The value sent as the url is the item's title. Position i indexes favoriteList directly,
        // so that list must match the adapter's order.
        String url = activity.favoriteList.get(i).getTitle();
        // One Intent is kept on the activity and reused, with its target and extra overwritten on
        // each click.
        if (activity.intent == null) {
            activity.intent = new Intent();
        }
        activity.intent.setClass(activity, WangYe.class);
        activity.intent.putExtra("url", url);
        activity.startActivity(activity.intent);
    }
}
