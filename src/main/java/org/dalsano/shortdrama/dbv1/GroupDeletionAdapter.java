/*
 * Supplies the delete statement for groups: the row is chosen only by groupId, bound as the sole
 * parameter, so a FavGroup's name, order and show never affect which row is removed.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavGroup> {
  GroupDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `t_reader_groups` WHERE `groupId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, FavGroup value) {
    statement.bindLong(1, value.getGroupId());
  }
}
