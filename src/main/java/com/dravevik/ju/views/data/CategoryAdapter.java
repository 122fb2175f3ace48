/*
 * Lists categories, each with a title and an arrow image, and gives every arrow its own
 * ArrowClickListener. The constructor reads the current category from the hosting activity's
 * category holder and keeps that category's children.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.views.BaseActivity;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter<JsonCategory> {
  private JsonCategory currentCategory;
  List<JsonCategory> children;
  boolean expanded;

  public CategoryAdapter(Context context, List<JsonCategory> parents, int itemLayoutId) {
    super(context, parents, itemLayoutId);
    // The context is cast to BaseActivity, so the adapter can only be built with such an activity.
    currentCategory = ((BaseActivity) context).getCategoryHolder().getCurrentCategory();
    children = currentCategory.getChild();
  }

  @Override
  protected void convert(ViewHolder holder, JsonCategory category, int position) {
    ((TextView) holder.getView(R.id.textview)).setText(category.getTitle());
    ImageView arrow = (ImageView) holder.getView(R.id.img);
    // A new listener is attached on every bind, so a reused row's arrow refers to the category it
    // now shows.
    arrow.setOnClickListener(new ArrowClickListener(this, arrow, category));
  }
}
