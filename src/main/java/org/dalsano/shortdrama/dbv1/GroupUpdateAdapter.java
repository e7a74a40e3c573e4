/*
 * Supplies the update statement for groups, rewriting all four columns of the row whose groupId
 * matches. groupId is bound both as the new value and in the WHERE clause, so an update keeps the
 * row's id. OR ABORT makes a constraint conflict fail the statement.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavGroup> {
  GroupUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `t_reader_groups` SET `groupId` = ?,`groupName` = ?,`order` = ?,`show` = ? WHERE `groupId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, FavGroup value) {
    statement.bindLong(1, value.getGroupId());
    statement.bindString(2, value.getGroupName());
    statement.bindLong(3, value.getOrder());
    final int _tmp = value.getShow() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, value.getGroupId());
  }
}
