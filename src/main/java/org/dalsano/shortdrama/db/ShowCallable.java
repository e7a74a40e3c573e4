/*
 * Recomputes the LiveData of all groups by mapping each run of its prepared query into a list of
 * DramaGroup. Every call opens and closes its own cursor on the DAO's database, while the query
 * object lives as long as this callable and is released in finalize.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ShowCallable implements Callable<List<DramaGroup>> {

    final private DramaGroupDao_Impl dao;
    final private RoomSQLiteQuery query;

    ShowCallable(DramaGroupDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      query = statement;
    }

    @Override
    public void finalize() {
      query.release();
    }

    @Nullable
    @Override
    public List<DramaGroup> call() throws Exception {
      // getDatabase is used because the DAO keeps its database in a private field.
      final Cursor _cursor = DBUtil.query(DramaGroupDao_Impl.getDatabase(dao), query, false, null);
      try {
        // Presized to the row count; with no rows the result is an empty list.
        final List<DramaGroup> result = new ArrayList<DramaGroup>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DramaGroup _item;
          final long _tmpGroupId;
          // Positions 0 to 3 follow the SELECT list order groupId, groupName, order, show; the
          // integer show column maps to true when nonzero.
          _tmpGroupId = _cursor.getLong(0);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(1);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(2);
          final boolean _tmpShow;
          final int _tmp;
          _tmp = _cursor.getInt(3);
          _tmpShow = _tmp != 0;
          _item = new DramaGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
          result.add(_item);
        }
        return result;
      } finally {
        _cursor.close();
      }
    }
  }
