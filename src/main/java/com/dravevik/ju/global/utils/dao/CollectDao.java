/*
 * Declares the collect table operations; each call takes the DbSession explicitly, so an
 * implementation needs no state of its own.
 */
package com.dravevik.ju.global.utils.dao;

import com.dravevik.ju.global.utils.db.model.CollectItem;

import java.util.List;

public interface CollectDao {
	List<CollectItem> queryAll(DbSession session);

	List<CollectItem> queryByTitle(DbSession session, String title);

	void insert(DbSession session, CollectItem item);

	void delete(DbSession session, long id);
}
