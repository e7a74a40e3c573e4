/*
 * Supplies Room's delete adapter for DramaGroup: it removes the drama_groups row whose groupId
 * matches the entity's, binding only that id, so the other fields play no part in which row goes.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaGroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<DramaGroup> {
    DramaGroupDeletionAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM `drama_groups` WHERE `groupId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DramaGroup entity) {
      statement.bindLong(1, entity.getGroupId());
    }
  }
