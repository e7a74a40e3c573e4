/*
 * Supplies Room's insert adapter for DramaGroup: createQuery gives an INSERT OR REPLACE statement,
 * and bind fills its four parameters in column order, so an insert that conflicts with a stored
 * row replaces it.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaGroupInsertionAdapter extends EntityInsertionAdapter<DramaGroup> {
    DramaGroupInsertionAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return "INSERT OR REPLACE INTO `drama_groups` (`groupId`,`groupName`,`order`,`show`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DramaGroup entity) {
      statement.bindLong(1, entity.getGroupId());
      statement.bindString(2, entity.getGroupName());
      statement.bindLong(3, entity.getOrder());
      final int _tmp;
      // show is stored as 1 or 0, which the readers turn back into a boolean by treating nonzero
      // as true.
      _tmp = entity.getShow() ? 1 : 0;
      statement.bindLong(4, _tmp);
    }
  }
