/*
 * Maps the recommands reply: a status code and an ordered list of id pairs, which CategoriesTest
 * expects to keep their order when matched against categories.
 */
package com.dravevik.ju.global.model.json;

import java.util.List;

/**
 * recommands 的返回：推荐的 (p_id, c_id) 对
 */
public class JsonRecommand {
	private int status;
	private List<JsonRecommandId> ids;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<JsonRecommandId> getIds() {
		return ids;
	}

	public void setIds(List<JsonRecommandId> ids) {
		this.ids = ids;
	}
}
