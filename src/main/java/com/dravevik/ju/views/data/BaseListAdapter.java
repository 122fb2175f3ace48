/*
 * Generic adapter over a List the caller keeps: count and items are read live from that list, so
 * changes made to it show after notifyDataSetChanged.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 每行由 itemLayoutId 生成，子类在 convert 中填写
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
  protected Context context;
  protected List<T> list;
  protected int itemLayoutId;

  public BaseListAdapter(Context context, List<T> list, int itemLayoutId) {
    this.context = context;
    this.list = list;
    this.itemLayoutId = itemLayoutId;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public T getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id changes when rows are inserted above it.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Inflates only when no recycled view is offered; attachToRoot false leaves adding the row to
    // the list view.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
    }
    // A new ViewHolder every call, so lookups go through findViewById each time; convert must set
    // every view, because a recycled row keeps its old content.
    convert(new ViewHolder(convertView), getItem(position), position);
    return convertView;
  }

  protected abstract void convert(ViewHolder holder, T item, int position);
}
