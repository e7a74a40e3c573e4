/*
 * Reads every row of a prepared group query into a list of DramaGroup objects, serving as the
 * callable that a Room flow runs again after each change. Each call opens a new cursor on the
 * DAO's database and closes it before returning. The shared query object stays alive for later
 * calls.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AllGroupsCallable implements Callable<List<DramaGroup>> {

    final private DramaGroupDao_Impl dao;
    final private RoomSQLiteQuery query;

    AllGroupsCallable(DramaGroupDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      query = statement;
    }

    // The query is reused by every call, so it is released only on collection
    @Override
    public void finalize() {
      query.release();
    }

    @NonNull
    @Override
    public List<DramaGroup> call() throws Exception {
      // The DAO's database field is private, so it is reached through the static getDatabase
      // helper.
      final Cursor _cursor = DBUtil.query(DramaGroupDao_Impl.getDatabase(dao), query, false, null);
      try {
        final List<DramaGroup> result = new ArrayList<DramaGroup>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DramaGroup _item;
          final long _tmpGroupId;
          // Columns are read by fixed positions 0 to 3, which match the SELECT list order groupId,
          // groupName, order, show; reordering that list would put values in the wrong fields.
          _tmpGroupId = _cursor.getLong(0);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(1);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(2);
          final boolean _tmpShow;
          final int _tmp;
          _tmp = _cursor.getInt(3);
          // show is stored as an integer, and any nonzero value becomes true, so 1 gives true and
          // 0 gives false.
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
