/*
 * Reusable statement that removes every chapter row in t_n_chapters belonging to one novel; the
 * caller binds that novel_id at index 1, and an unknown id deletes nothing.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UNovelChapterDaoImplClosure3 extends SharedSQLiteStatement {
  public UNovelChapterDaoImplClosure3(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "delete from t_n_chapters where novel_id = ?";
    return _query;
  }
}
