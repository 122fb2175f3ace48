/*
 * Reads and writes rows of the collect table through the SQLiteDatabase inside a DbSession. Both
 * queries go through one private helper that selects all five columns ordered by id, so results
 * come in insertion order.
 */
package com.dravevik.ju.global.utils.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravevik.ju.global.utils.db.model.CollectItem;

import java.util.ArrayList;
import java.util.List;

public class CollectDaoImpl implements CollectDao {
	@Override
	public List<CollectItem> queryAll(DbSession session) {
		return query(session, null, null);
	}

	@Override
	public List<CollectItem> queryByTitle(DbSession session, String title) {
		// Exact match on title, bound as an argument; with SQLite's default collation the match is
		// case-sensitive.
		return query(session, "title = ?", new String[]{title});
	}

	@Override
	public void insert(DbSession session, CollectItem item) {
		ContentValues values = new ContentValues();
		values.put("title", item.getTitle());
		values.put("description", item.getDescription());
		values.put("image", item.getImage());
		values.put("date", item.getDate());
		// id is left out so AUTOINCREMENT assigns it; the new row id SQLite returns is not kept.
		session.database.insert("collect", null, values);
	}

	@Override
	public void delete(DbSession session, long id) {
		// An id that matches no row deletes nothing and raises nothing.
		session.database.delete("collect", "id = ?", new String[]{String.valueOf(id)});
	}

	private List<CollectItem> query(DbSession session, String selection, String[] args) {
		Cursor cursor = session.database.query("collect", new String[]{"id", "title", "description", "image", "date"},
				selection, args, null, null, "id");
		// An empty table or no match yields an empty list, never null.
		List<CollectItem> items = new ArrayList<CollectItem>();
		while (cursor.moveToNext()) {
			// Indexes follow the projection above: id, title, description, image, date.
			items.add(new CollectItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getBlob(3), cursor.getLong(4)));
		}
		cursor.close();
		return items;
	}
}
