/*
 * Implements MiscDataDao over the t_misc table, which holds a string data value under a string Id.
 * Each write method sends its whole batch through one prebuilt statement inside a single
 * transaction, so a failure partway through rolls back every row of that call. getData runs a
 * pooled query and maps at most the first matching row, and the cursor and query are always
 * released in a finally block.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiscDataDao_Impl implements MiscDataDao {
  private final RoomDatabase __db;

  // Used by insert: a row that breaks a table constraint is skipped and the stored row stays
  // unchanged.
  private final EntityInsertionAdapter<MiscData> __insertionAdapterOfMiscData;

  // Used by insertWithReplace: on a constraint conflict, such as an Id already stored, the old row
  // is removed and the new one written in its place.
  private final EntityInsertionAdapter<MiscData> __insertionAdapterOfMiscData_1;

  private final EntityDeletionOrUpdateAdapter<MiscData> __deletionAdapterOfMiscData;

  private final EntityDeletionOrUpdateAdapter<MiscData> __updateAdapterOfMiscData;

  // One shared statement reused by every deleteData call, so each use must be released before the
  // next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public MiscDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiscData = new EntityInsertionAdapter<MiscData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `t_misc` (`Id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiscData value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getData());
      }
    };
    this.__insertionAdapterOfMiscData_1 = new EntityInsertionAdapter<MiscData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_misc` (`Id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiscData value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getData());
      }
    };
    this.__deletionAdapterOfMiscData = new EntityDeletionOrUpdateAdapter<MiscData>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id only, so the data field of the passed object has no effect on which row is
        // removed.
        return "DELETE FROM `t_misc` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiscData value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfMiscData = new EntityDeletionOrUpdateAdapter<MiscData>(__db) {
      @Override
      public String createQuery() {
        // Id is bound both in SET and in WHERE, so the key never changes and only data is
        // rewritten; a constraint failure aborts the statement and rolls back the batch.
        return "UPDATE OR ABORT `t_misc` SET `Id` = ?,`data` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiscData value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getData());
        stmt.bindString(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from t_misc where Id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MiscData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiscData.insert(datas);
      // This line is not reached if the insert throws, so endTransaction rolls back every row
      // passed in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithReplace(final MiscData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiscData_1.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MiscData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMiscData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MiscData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMiscData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; the outer finally still returns the
    // statement if execution throws.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public MiscData getData(final String id) {
    final String _sql = "select * from t_misc where Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a result without Id or data throws here instead of mapping
      // wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final MiscData _result;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new MiscData();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here returns both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are required.
    return Collections.emptyList();
  }
}
