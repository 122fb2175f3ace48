/*
 * Maps one categories_parent reply: a status code and one page of top-level categories, each of
 * which may hold children; ShouYe shows this list and takes its first entry as the current
 * category.
 */
package com.dravevik.ju.global.model.json;

import java.io.Serializable;
import java.util.List;

/**
 * categories_parent 的返回：一页一级分类
 */
public class JsonParents implements Serializable {
	private int status;
	private List<JsonCategory> parents;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<JsonCategory> getParents() {
		return parents;
	}

	public void setParents(List<JsonCategory> parents) {
		this.parents = parents;
	}
}
