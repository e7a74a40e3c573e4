/*
 * Supplies the insert statement for groups, binding groupId, name, order and show in column order,
 * with show stored as 1 or 0. OR REPLACE means a row that conflicts on a unique constraint is
 * replaced instead of failing.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupInsertionAdapter extends EntityInsertionAdapter<FavGroup> {
  GroupInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `t_reader_groups` (`groupId`,`groupName`,`order`,`show`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, FavGroup value) {
    statement.bindLong(1, value.getGroupId());
    statement.bindString(2, value.getGroupName());
    statement.bindLong(3, value.getOrder());
    final int _tmp = value.getShow() ? 1 : 0;
    statement.bindLong(4, _tmp);
  }
}
