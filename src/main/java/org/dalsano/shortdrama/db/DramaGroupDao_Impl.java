/*
 * Implements DramaGroup storage over a Room database. Writes go through adapter and
 * shared-statement objects built once in the constructor, and each write runs in its own
 * transaction. Reads either run once and map a cursor into values, or are wrapped as Flow or
 * LiveData that Room recomputes through the callable classes whenever drama_groups changes.
 * One-shot reads close the cursor and release their query in finally; observable reads hand the
 * query to a callable that keeps it across reruns. Each blocking method first asserts it is not
 * running inside a suspending transaction.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DramaGroupDao_Impl implements DramaGroupDao {
  // The one database that every adapter, statement and callable works against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DramaGroup> __insertionAdapterOfDramaGroup;

  private final EntityDeletionOrUpdateAdapter<DramaGroup> __deletionAdapterOfDramaGroup;

  private final EntityDeletionOrUpdateAdapter<DramaGroup> __updateAdapterOfDramaGroup;

  // Compiled once and shared across enableGroup calls; each acquire is paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfEnableGroup;

  // All write helpers are created up front against the same database; reads need only __db.
  public DramaGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDramaGroup = new DramaGroupInsertionAdapter(__db);
    this.__deletionAdapterOfDramaGroup = new DramaGroupDeletionAdapter(__db);
    this.__updateAdapterOfDramaGroup = new DramaGroupUpdateAdapter(__db);
    this.__preparedStmtOfEnableGroup = new EnableGroupStatement(__db);
  }

  // Gives the query callables access to the database
  public static RoomDatabase getDatabase(DramaGroupDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insert(final DramaGroup... groups) {
    __db.assertNotSuspendingTransaction();
    // All given groups are written in one transaction: if any write throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // Uses INSERT OR REPLACE, so a group that conflicts with a stored row overwrites it.
      __insertionAdapterOfDramaGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DramaGroup... groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each group is matched only by groupId; a group with no stored row deletes nothing and
      // raises no error.
      __deletionAdapterOfDramaGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DramaGroup... groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each group rewrites the row with its groupId; a constraint conflict aborts the statement,
      // and the exception rolls back every group in the batch.
      __updateAdapterOfDramaGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void enableGroup(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally, so it
    // goes back to the pool even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnableGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        // Sets show to 1 for the row with this groupId only; an unknown id changes no row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEnableGroup.release(_stmt);
    }
  }

  @Override
  public Flow<List<DramaGroup>> flowAll() {
    final String _sql = "SELECT `drama_groups`.`groupId` AS `groupId`, `drama_groups`.`groupName` AS `groupName`, `drama_groups`.`order` AS `order`, `drama_groups`.`show` AS `show` FROM drama_groups ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable again each time drama_groups is invalidated and emits the new list;
    // false means the query runs outside a Room transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"drama_groups"}, new AllGroupsCallable(this, _statement));
  }

  @Override
  public Flow<List<DramaGroup>> flowSelect() {
    // Same columns and order as flowAll, but only rows with groupId >= 0 are kept, so the -1 row
    // read by getDefaultShow is left out.
    final String _sql = "SELECT `drama_groups`.`groupId` AS `groupId`, `drama_groups`.`groupName` AS `groupName`, `drama_groups`.`order` AS `order`, `drama_groups`.`show` AS `show` FROM drama_groups where groupId >= 0 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"drama_groups"}, new SelectGroupsCallable(this, _statement));
  }

  @Override
  public LiveData<List<DramaGroup>> getShow() {
    final String _sql = "\n"
            + "        SELECT `drama_groups`.`groupId` AS `groupId`, `drama_groups`.`groupName` AS `groupName`, `drama_groups`.`order` AS `order`, `drama_groups`.`show` AS `show` FROM drama_groups\n"
            + "        ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns every row, the same set as flowAll, but as LiveData recomputed through ShowCallable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"drama_groups"}, false, new ShowCallable(this, _statement));
  }

  @Override
  public LiveData<List<DramaGroup>> getDefaultShow() {
    final String _sql = "\n"
            + "        SELECT `drama_groups`.`groupId` AS `groupId`, `drama_groups`.`groupName` AS `groupName`, `drama_groups`.`order` AS `order`, `drama_groups`.`show` AS `show` FROM drama_groups WHERE groupId=-1\n"
            + "        ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only rows with groupId -1 match, so the list is empty when no such row exists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"drama_groups"}, false, new DefaultShowCallable(this, _statement));
  }

  @Override
  public List<DramaGroup> getAll() {
    final String _sql = "SELECT `drama_groups`.`groupId` AS `groupId`, `drama_groups`.`groupName` AS `groupName`, `drama_groups`.`order` AS `order`, `drama_groups`.`show` AS `show` FROM drama_groups ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the observable reads, this query is released in finally because nothing else keeps
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DramaGroup> _result = new ArrayList<DramaGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DramaGroup _item;
        final long _tmpGroupId;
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getGroupNames(final long groupId) {
    // Matches positive ids that share a set bit with the argument. For example, with 6 (binary
    // 110) the ids 2, 3 and 4 match because 3 & 6 = 2, while 1 does not; ids of zero or below
    // never match.
    final String _sql = "select groupName from drama_groups where groupId > 0 and (groupId & ?) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getIdsSum() {
    // Adds the non-negative ids, so ids -1, 1, 2 and 4 give 7. The aggregate yields one row, and
    // the 0L branch covers a cursor with no row.
    final String _sql = "SELECT sum(groupId) FROM drama_groups where groupId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DramaGroup getByID(final long id) {
    // select * has no fixed column order, so columns are found by name, and a missing column
    // throws.
    final String _sql = "select * from drama_groups where groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final DramaGroup _result;
      if(_cursor.moveToFirst()) {
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result = new DramaGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
      } else {
        // A groupId with no row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DramaGroup getByName(final String name) {
    // The name must match exactly; when several rows share it, only the first row returned is
    // used.
    final String _sql = "select * from drama_groups where groupName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final DramaGroup _result;
      if(_cursor.moveToFirst()) {
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result = new DramaGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxOrder() {
    // Highest order among groups with non-negative ids; the -1 row is excluded.
    final String _sql = "SELECT MAX(`order`) FROM drama_groups where groupId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to long, String, int or boolean, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
