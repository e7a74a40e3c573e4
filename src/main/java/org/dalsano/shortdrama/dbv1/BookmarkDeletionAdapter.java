/*
 * Deletes a Bookmark's row by matching readTime alone. Room prepares the DELETE once, then calls
 * bind and executes it for each entity.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkDeletionAdapter extends EntityDeletionOrUpdateAdapter<Bookmark> {
  public BookmarkDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `bookmarks` WHERE `readTime` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Bookmark entity) {
    // Only readTime is bound, so all other fields of the entity are ignored.
    statement.bindLong(1, entity.getReadTime());
  }
}
