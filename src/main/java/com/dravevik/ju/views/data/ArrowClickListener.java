/*
 * Toggles the adapter's children in and out of its shared list and then asks the list to redraw.
 * The expanded flag and children belong to the adapter, not to a row, so all arrows of one adapter
 * share one open state.
 */
package com.dravevik.ju.views.data;

import android.view.View;
import android.widget.ImageView;

import com.dravevik.ju.global.model.json.JsonCategory;

/**
 * 点箭头：在这一行下面展开 adapter 的 children 并转动箭头；再点一次收起
 */
class ArrowClickListener implements View.OnClickListener {
  final CategoryAdapter adapter;
  final ImageView arrow;
  final JsonCategory category;

  ArrowClickListener(CategoryAdapter adapter, ImageView arrow, JsonCategory category) {
    this.adapter = adapter;
    this.arrow = arrow;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    if (adapter.expanded) {
      // removeAll drops every element equal to one of the children, wherever it sits in the list.
      adapter.list.removeAll(adapter.children);
      arrow.setRotation(0);
    } else {
      // Children go right after this category: with 新闻 at index 1 they start at index 2, as
      // CategoriesTest expects.
      adapter.list.addAll(adapter.list.indexOf(category) + 1, adapter.children);
      arrow.setRotation(90);
    }
    adapter.expanded = !adapter.expanded;
    adapter.notifyDataSetChanged();
  }
}
