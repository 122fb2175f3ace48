/*
 * Stand-in for the SwipeMenuListView library, which no registry serves: a ListView where a left
 * swipe on a row shows that row's menu beside it; tapping a button calls onMenuItemClick.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener listener;
	private float downX;
	private int downPosition;

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downX - ev.getX() > getWidth() / 5
				&& downPosition != INVALID_POSITION) {
			// A swipe is no tap: the list sees it cancelled.
			ev.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(ev);
			showMenu(downPosition);
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void showMenu(final int position) {
		final SwipeMenu menu = new SwipeMenu();
		menuCreator.create(menu);
		View row = getChildAt(position - getFirstVisiblePosition());
		LinearLayout layout = new LinearLayout(getContext());
		// Shows the menu as a focusable PopupWindow placed over the row, unlike SwipeMenuListView,
		// which slides the row aside to reveal the menu inside the list.
		final PopupWindow popup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, row.getHeight(), true);
		for (int i = 0; i < menu.items.size(); i++) {
			SwipeMenuItem item = menu.items.get(i);
			TextView button = new TextView(getContext());
			button.setBackground(item.background);
			button.setText(item.title);
			button.setTextSize(item.titleSize);
			button.setTextColor(item.titleColor);
			button.setGravity(Gravity.CENTER);
			final int index = i;
			button.setOnClickListener(v -> {
				popup.dismiss();
				listener.onMenuItemClick(position, menu, index);
			});
			layout.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
		}
		popup.showAsDropDown(row, 0, -row.getHeight(), Gravity.END);
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}
}
