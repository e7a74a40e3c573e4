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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalsano.shortdrama.toppush.CountDownEvent;

/**
 * Room DAO for t_countdown_evt. The adapters and shared statements are the CountDownEvtDaoImplClosure
 * classes: insert (OR IGNORE), delete, update, the lastTime update, the group delete and the expiry
 * delete. Times are UTC seconds.
 */
public final class CountDownEvtDao_Impl implements CountDownEvtDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountDownEvent> __insertionAdapterOfCountDownEvent;

  private final EntityDeletionOrUpdateAdapter<CountDownEvent> __deletionAdapterOfCountDownEvent;

  private final EntityDeletionOrUpdateAdapter<CountDownEvent> __updateAdapterOfCountDownEvent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public CountDownEvtDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountDownEvent = new CountDownEvtDaoImplClosure(__db);
    this.__deletionAdapterOfCountDownEvent = new CountDownEvtDaoImplClosure2(__db);
    this.__updateAdapterOfCountDownEvent = new CountDownEvtDaoImplClosure3(__db);
    this.__preparedStmtOfUpdateShowTime = new CountDownEvtDaoImplClosure4(__db);
    this.__preparedStmtOfDeleteByGroupId = new CountDownEvtDaoImplClosure5(__db);
    this.__preparedStmtOfDeleteExpired = new CountDownEvtDaoImplClosure6(__db);
  }

  @Override
  public void insert(final CountDownEvent... t_countdown_evt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountDownEvent.insert(t_countdown_evt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CountDownEvent... bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCountDownEvent.handleMultiple(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CountDownEvent bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCountDownEvent.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShowTime(final String id, final long showTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, showTime);
    _argIndex = 2;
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
      __preparedStmtOfUpdateShowTime.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupId(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public void deleteExpired(final long utcNow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, utcNow);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from t_countdown_evt";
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

  @Override
  public List<CountDownEvent> getData(final String id) {
    final String _sql = "select * from t_countdown_evt where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getAll() {
    final String _sql = "select * from t_countdown_evt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess5MinData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 300 AND endTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess15MinData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 900 AND endTime > ? AND ? -lastTime >= 600";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess30MinData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 1800  AND endTime > ? AND ? -lastTime >= 900";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess1HourData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 3600  AND endTime > ? AND ? -lastTime >= 1800";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess2HourData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 2 * 3600  AND endTime > ? AND ? -lastTime >= 3600";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  @Override
  public List<CountDownEvent> getLess4HourData(final long utcNow) {
    final String _sql = "SELECT * FROM t_countdown_evt WHERE (endTime - ?) <= 4 * 3600  AND endTime > ? AND ? -lastTime >= 7200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, utcNow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, utcNow);
    return __queryEvents(_statement);
  }

  /**
   * Runs a SELECT * over t_countdown_evt and maps every row; the cursor is closed and the query
   * released in all cases.
   */
  private List<CountDownEvent> __queryEvents(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfBtnTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "btnTxt");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<CountDownEvent> _result = new ArrayList<CountDownEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CountDownEvent _item;
        _item = new CountDownEvent();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _item.setAdImage(null);
        } else {
          _item.setAdImage(_cursor.getString(_cursorIndexOfAdImage));
        }
        _item.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setBtnTxt(_cursor.getString(_cursorIndexOfBtnTxt));
        _item.setUri(_cursor.getString(_cursorIndexOfUri));
        _item.setFilterType(_cursor.getInt(_cursorIndexOfFilterType));
        _item.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
        _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
