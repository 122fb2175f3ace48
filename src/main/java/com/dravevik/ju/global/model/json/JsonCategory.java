/*
 * One node of the category tree: an id, a display title and an optional list of child nodes of the
 * same type, which CategoriesTest reads as the second level under a category. Being Serializable
 * lets a whole tree pass through Java serialization.
 */
package com.dravevik.ju.global.model.json;

import java.io.Serializable;
import java.util.List;

public class JsonCategory implements Serializable {
	private String id;
	private String title;
	private List<JsonCategory> child;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<JsonCategory> getChild() {
		return child;
	}

	public void setChild(List<JsonCategory> child) {
		this.child = child;
	}
}
