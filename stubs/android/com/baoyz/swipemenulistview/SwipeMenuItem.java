/*
 * Stand-in for the SwipeMenuListView library, which no registry serves (see SwipeMenuListView):
 * one button of a menu, its members named as the app calls them.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
	Drawable background;
	int width;
	String title;
	int titleSize;
	int titleColor;

	public SwipeMenuItem(Context context) {
	}

	/** Sets the background. */
	public void a(Drawable background) {
		this.background = background;
	}

	/** Sets the width in pixels. */
	public void c(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Sets the title size in sp. */
	public void a(int titleSize) {
		this.titleSize = titleSize;
	}

	/** Sets the title colour. */
	public void b(int titleColor) {
		this.titleColor = titleColor;
	}
}
