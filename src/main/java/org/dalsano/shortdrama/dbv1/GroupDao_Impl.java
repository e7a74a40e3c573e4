/*
 * Implements the group DAO over the t_reader_groups table, turning each call into SQL run against
 * one shared RoomDatabase. Writes go through three adapter objects and one shared update
 * statement, all built once in the constructor. Each write runs inside a transaction, so a batch
 * commits or rolls back as a whole. Reads either run once and return a list, a single row or a
 * number, or are wrapped in a Flow or LiveData that re-runs the query whenever the table is
 * invalidated. Every row read is mapped into a FavGroup from the same four columns, with the
 * integer show column turned into a boolean.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Database that every statement and query runs against; it also supplies the transactions used
  // by writes and the invalidation tracking used by observable reads.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, binding all four columns.
  private final EntityInsertionAdapter<FavGroup> __insertionAdapterOfFavGroup;

  // Deletes the row matched by each entity's groupId only.
  private final EntityDeletionOrUpdateAdapter<FavGroup> __deletionAdapterOfFavGroup;

  // Rewrites all columns of the row matched by each entity's groupId.
  private final EntityDeletionOrUpdateAdapter<FavGroup> __updateAdapterOfFavGroup;

  // Single reusable statement that sets show = 1 for one groupId; each acquire must be paired with
  // a release, as enableGroup does.
  private final SharedSQLiteStatement __preparedStmtOfEnableGroup;

  public GroupDao_Impl(@NonNull RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfFavGroup = new GroupInsertionAdapter(database);
    this.__deletionAdapterOfFavGroup = new GroupDeletionAdapter(database);
    this.__updateAdapterOfFavGroup = new GroupUpdateAdapter(database);
    this.__preparedStmtOfEnableGroup = new EnableGroupStatement(database);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to an int, a String or a
    // boolean.
    return Collections.emptyList();
  }

  @Override
  public void insert(final FavGroup... favGroups) {
    // Rejects a blocking call made from inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array go through one transaction; if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      __insertionAdapterOfFavGroup.insert(favGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void enableGroup(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and returned in the outer finally, so it goes back for
    // reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnableGroup.acquire();
    int _argIndex = 1;
    // Binds the id to the single placeholder, which is 1-based; an id with no matching row updates
    // nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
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
  public void update(final FavGroup... favGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity in the same transaction; an entity whose groupId has no
      // row changes nothing.
      __updateAdapterOfFavGroup.handleMultiple(favGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavGroup... favGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only each entity's groupId picks the row to delete; its other fields are ignored.
      __deletionAdapterOfFavGroup.handleMultiple(favGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<FavGroup>> flowAll() {
    // Selects the four columns in a fixed order, so the callable below reads them by position 0 to
    // 3 rather than by name.
    final String _sql = "SELECT `t_reader_groups`.`groupId` AS `groupId`, `t_reader_groups`.`groupName` AS `groupName`, `t_reader_groups`.`order` AS `order`, `t_reader_groups`.`show` AS `show` FROM t_reader_groups ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the callable each time t_reader_groups is invalidated, so the query object
    // must outlive a single run; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_reader_groups"}, new Callable<List<FavGroup>>() {
      @Override
      @NonNull
      public List<FavGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavGroup> _result = new ArrayList<FavGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavGroup _item;
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(0);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(1);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(2);
            final boolean _tmpShow;
            final int _tmp;
            // show is stored as an integer; any nonzero value maps to true and 0 maps to false.
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            _item = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when the callable is garbage-collected, because
        // every re-emission of the flow reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FavGroup>> flowSelect() {
    // Same as flowAll but leaves out rows with a negative groupId, such as the groupId -1 row that
    // getDefaultShow reads.
    final String _sql = "SELECT `t_reader_groups`.`groupId` AS `groupId`, `t_reader_groups`.`groupName` AS `groupName`, `t_reader_groups`.`order` AS `order`, `t_reader_groups`.`show` AS `show` FROM t_reader_groups where groupId >= 0 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_reader_groups"}, new Callable<List<FavGroup>>() {
      @Override
      @NonNull
      public List<FavGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized with the row count; an empty table yields an empty list, not
          // null.
          final List<FavGroup> _result = new ArrayList<FavGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavGroup _item;
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(0);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(1);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(2);
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            _item = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FavGroup> getAll() {
    // Blocking one-shot counterpart of flowAll, returning every row sorted by order.
    final String _sql = "SELECT `t_reader_groups`.`groupId` AS `groupId`, `t_reader_groups`.`groupName` AS `groupName`, `t_reader_groups`.`order` AS `order`, `t_reader_groups`.`show` AS `show` FROM t_reader_groups ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FavGroup> _result = new ArrayList<FavGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavGroup _item;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(0);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(1);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(2);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpShow = _tmp != 0;
        _item = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike the observable queries, which keep the
      // statement for re-runs.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FavGroup>> getShow() {
    // Despite its name, this query has no filter on show: it returns every row sorted by order,
    // the same rows as getAll.
    final String _sql = "\n"
            + "        SELECT `t_reader_groups`.`groupId` AS `groupId`, `t_reader_groups`.`groupName` AS `groupName`, `t_reader_groups`.`order` AS `order`, `t_reader_groups`.`show` AS `show` FROM t_reader_groups\n"
            + "        ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the callable whenever t_reader_groups changes and posts the
    // new list to the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_reader_groups"}, false, new Callable<List<FavGroup>>() {
      @Override
      @Nullable
      public List<FavGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavGroup> _result = new ArrayList<FavGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavGroup _item;
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(0);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(1);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(2);
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            _item = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavGroup>> getDefaultShow() {
    // Matches only rows with groupId -1, so the list is empty when no such row exists.
    final String _sql = "\n"
            + "        SELECT `t_reader_groups`.`groupId` AS `groupId`, `t_reader_groups`.`groupName` AS `groupName`, `t_reader_groups`.`order` AS `order`, `t_reader_groups`.`show` AS `show` FROM t_reader_groups WHERE groupId=-1\n"
            + "        ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_reader_groups"}, false, new Callable<List<FavGroup>>() {
      @Override
      @Nullable
      public List<FavGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavGroup> _result = new ArrayList<FavGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavGroup _item;
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(0);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(1);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(2);
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpShow = _tmp != 0;
            _item = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FavGroup getByID(final long id) {
    // select * leaves the column order to the table schema, so indexes are looked up by name
    // below; getColumnIndexOrThrow throws if a column is missing.
    final String _sql = "select * from t_reader_groups where groupId = ?";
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
      final FavGroup _result;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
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
  public FavGroup getByName(final String name) {
    // Matches by exact name; if several groups share a name, only the first row returned is
    // mapped, and the SQL does not fix which one that is.
    final String _sql = "select * from t_reader_groups where groupName = ?";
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
      final FavGroup _result;
      if (_cursor.moveToFirst()) {
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result = new FavGroup(_tmpGroupId,_tmpGroupName,_tmpOrder,_tmpShow);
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
    // MAX is an aggregate, so the cursor gets one row; negative ids are left out, e.g. orders 1, 3
    // and 2 on non-negative ids give 3.
    final String _sql = "SELECT MAX(`order`) FROM t_reader_groups where groupId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Group ids act as bit flags: returns the names of groups whose bit is set in the given mask.
  @Override
  public List<String> getGroupNames(final long id) {
    // A row matches when its id shares a set bit with the mask: mask 5 (binary 101) matches ids 1
    // and 4 but not 2; groupId > 0 excludes 0 and negative ids.
    final String _sql = "select groupName from t_reader_groups where groupId > 0 and (groupId & ?) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No overlap with the mask, including a mask of 0, gives an empty list.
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
    // Adds every non-negative id; when the ids are distinct single bits, the sum equals their
    // combined mask, e.g. ids 1, 2 and 4 give 7, which getGroupNames maps back to all three names.
    final String _sql = "SELECT sum(groupId) FROM t_reader_groups where groupId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Read as a long because a sum of bit-flag ids can exceed the int range.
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
}
