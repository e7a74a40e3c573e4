/*
 * Supplies Room's update adapter for DramaGroup, rewriting all four columns of the row whose
 * groupId matches; UPDATE OR ABORT makes a constraint conflict abort the statement.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<DramaGroup> {
    DramaGroupUpdateAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return "UPDATE OR ABORT `drama_groups` SET `groupId` = ?,`groupName` = ?,`order` = ?,`show` = ? WHERE `groupId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DramaGroup entity) {
      statement.bindLong(1, entity.getGroupId());
      statement.bindString(2, entity.getGroupName());
      statement.bindLong(3, entity.getOrder());
      final int _tmp;
      _tmp = entity.getShow() ? 1 : 0;
      statement.bindLong(4, _tmp);
      // Parameter 5 is the WHERE key, so the row is found by the entity's own groupId; because
      // parameter 1 sets groupId to that same value, an update never changes a row's id.
      statement.bindLong(5, entity.getGroupId());
    }
  }
