/*
 * Stand-in for the SwipeMenuListView library, which no registry serves (see SwipeMenuListView).
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
