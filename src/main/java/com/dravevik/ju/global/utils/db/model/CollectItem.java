/*
 * One row of the collect table with no setters; CollectDaoImpl builds it from a cursor.
 */
package com.dravevik.ju.global.utils.db.model;

/**
 * 一条收藏：title 是网页的 url，description 是网页的标题
 */
public class CollectItem {
	/**
	 * A Long, so an item made before insert can carry null; insert never reads it.
	 */
	private Long id;
	private String title;
	private String description;
	private byte[] image;
	/**
	 * Stored in the INTEGER date column; its unit is whatever the creator of the item used.
	 */
	private long date;

	public CollectItem(Long id, String title, String description, byte[] image, long date) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.image = image;
		this.date = date;
	}

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public byte[] getImage() {
		return image;
	}

	public long getDate() {
		return date;
	}

	/**
	 * 收藏列表里显示网页的标题
	 */
	@Override
	public String toString() {
		return description;
	}
}
