/*
 * Implements the push detail DAO on a Room database. Writes go through the statement helpers built
 * once in the constructor, and each write runs in its own transaction. Reads acquire a fresh
 * query, map every cursor row into a PushDataDetail, and close the cursor and release the query in
 * finally blocks. All the filters read an endTime at or below zero as "no end" and a limit at or
 * below zero as "unlimited". queryAllExpired and deleteAllExpired share one condition, so for the
 * same time the first lists exactly the rows the second removes.
 */
package org.dalsano.shortdrama.db;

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

public final class PushDetailDataDao_Impl implements PushDetailDataDao {
  private final RoomDatabase __db;

  /**
   * Used by createOrUpdateData. A row that conflicts on a unique key is replaced rather than
   * rejected.
   */
  private final EntityInsertionAdapter<PushDataDetail> __insertionAdapterOfPushDataDetail;

  /**
   * Used by delete and deleteAll. It matches rows on dataid alone.
   */
  private final EntityDeletionOrUpdateAdapter<PushDataDetail> __deletionAdapterOfPushDataDetail;

  /**
   * The shared statements are acquired before each use and released afterwards, so one compiled
   * statement can serve many calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClickTimes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpired;

  /**
   * Every helper is built against the same database once and kept for the life of this DAO.
   */
  public PushDetailDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushDataDetail = new PushDetailDataDao_Impl$1(__db);
    this.__deletionAdapterOfPushDataDetail = new PushDetailDataDao_Impl$2(__db);
    this.__preparedStmtOfUpdateShowTimes = new PushDetailDataDao_Impl$3(__db);
    this.__preparedStmtOfUpdateClickTimes = new PushDetailDataDao_Impl$4(__db);
    this.__preparedStmtOfDeleteAllExpired = new PushDetailDataDao_Impl$5(__db);
  }

  /**
   * No type converters are needed because every column maps to a primitive or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void createOrUpdateData(final PushDataDetail newData) {
    // Room check run before any blocking database work on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushDataDetail.insert(newData);
      // The transaction commits only if setTransactionSuccessful ran before endTransaction. If
      // insert throws, the finally block ends the transaction without it and the write rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PushDataDetail s) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose dataid equals s.dataid. If no row matches, nothing changes.
      __deletionAdapterOfPushDataDetail.handle(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<PushDataDetail> s) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the dataid delete for each element inside this single transaction, so
      // the whole list is removed or, on failure, none of it is.
      __deletionAdapterOfPushDataDetail.handleMultiple(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShowTimes(final String dataid, final int showtime) {
    __db.assertNotSuspendingTransaction();
    // acquire must be paired with the release in the outer finally, otherwise the shared statement
    // is not returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTimes.acquire();
    int _argIndex = 1;
    // Index 1 is the new count and index 2 is the dataid, matching the placeholder order. The
    // value replaces showTimes rather than adding to it, so callers pass the full count, for
    // example 3 after the third show.
    _stmt.bindLong(_argIndex, showtime);
    _argIndex = 2;
    _stmt.bindString(_argIndex, dataid);
    try {
      __db.beginTransaction();
      try {
        // If no row has this dataid, no row is updated and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShowTimes.release(_stmt);
    }
  }

  @Override
  public void updateClickTimes(final String dataid, final int clicktime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClickTimes.acquire();
    int _argIndex = 1;
    // As with showTimes, the value overwrites clicked instead of incrementing it.
    _stmt.bindLong(_argIndex, clicktime);
    _argIndex = 2;
    _stmt.bindString(_argIndex, dataid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateClickTimes.release(_stmt);
    }
  }

  @Override
  public void deleteAllExpired(final long timeinsec) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpired.acquire();
    int _argIndex = 1;
    // Example with timeinsec 10000: a row with endTime 11000 is deleted because 11000 < 11800. A
    // row with endTime 0 stays on the time test. A row with maxShowLimit 3 and showTimes 3 is
    // deleted whatever its endTime.
    _stmt.bindLong(_argIndex, timeinsec);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllExpired.release(_stmt);
    }
  }

  @Override
  public PushDataDetail queryAvaliable(final long timeinsec) {
    // Picks the newest row by posttime that is live at timeinsec. Example with timeinsec 5000:
    // begintime 4000 passes. endTime 0 passes as "no end". An imageCachePath of length 5 passes,
    // while a NULL path fails because length(NULL) is NULL. showTimes 2 with maxShowLimit 2 passes
    // because the test is <=, so such a row can also match the expired condition.
    final String _sql = "SELECT * FROM t_pushdetail where begintime <= ? and (endTime >= ? or endTime <=0) and length(imageCachePath)>4 and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1";
    // The 2 is the number of placeholders. The same time is bound to both.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeinsec);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeinsec);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws.
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfImageCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCachePath");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final PushDataDetail _result;
      // Only the first row is read, and limit 1 already keeps at most one.
      if(_cursor.moveToFirst()) {
        _result = new PushDataDetail();
        _result.posttime = _cursor.getLong(_cursorIndexOfPosttime);
        _result.dataid = _cursor.getString(_cursorIndexOfDataid);
        _result.style = _cursor.getInt(_cursorIndexOfStyle);
        // isNull keeps a SQL NULL as Java null instead of reading it as text.
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _result.adImage = null;
        } else {
          _result.adImage = _cursor.getString(_cursorIndexOfAdImage);
        }
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _result.adText = null;
        } else {
          _result.adText = _cursor.getString(_cursorIndexOfAdText);
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _result.okText = null;
        } else {
          _result.okText = _cursor.getString(_cursorIndexOfOkText);
        }
        _result.dialogmode = _cursor.getInt(_cursorIndexOfDialogmode);
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _result.uri = null;
        } else {
          _result.uri = _cursor.getString(_cursorIndexOfUri);
        }
        if (_cursor.isNull(_cursorIndexOfImageCachePath)) {
          _result.imageCachePath = null;
        } else {
          _result.imageCachePath = _cursor.getString(_cursorIndexOfImageCachePath);
        }
        _result.begintime = _cursor.getLong(_cursorIndexOfBegintime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.maxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _result.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _result.maxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _result.clicked = _cursor.getInt(_cursorIndexOfClicked);
      } else {
        // No qualifying row gives null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushDataDetail> queryAllAvaliable(final long timeinsec) {
    // Unlike queryAvaliable, this has no begintime or image path test, so rows not yet started or
    // without a cached image are included. All matches are returned, newest first. Example with
    // timeinsec 5000: a row with endTime 4999 is excluded, and one with endTime 5000 is kept.
    final String _sql = "SELECT * FROM t_pushdetail where (endTime >= ? or endTime <=0) and (showTimes <= maxShowLimit or maxShowLimit <= 0) and (clicked <= maxClickLimit or maxClickLimit <= 0) order by posttime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeinsec);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfImageCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCachePath");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      // The list is sized to the row count. An empty cursor gives an empty list, never null.
      final List<PushDataDetail> _result = new ArrayList<PushDataDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushDataDetail _item;
        _item = new PushDataDetail();
        _item.posttime = _cursor.getLong(_cursorIndexOfPosttime);
        _item.dataid = _cursor.getString(_cursorIndexOfDataid);
        _item.style = _cursor.getInt(_cursorIndexOfStyle);
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _item.adImage = null;
        } else {
          _item.adImage = _cursor.getString(_cursorIndexOfAdImage);
        }
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _item.adText = null;
        } else {
          _item.adText = _cursor.getString(_cursorIndexOfAdText);
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _item.okText = null;
        } else {
          _item.okText = _cursor.getString(_cursorIndexOfOkText);
        }
        _item.dialogmode = _cursor.getInt(_cursorIndexOfDialogmode);
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.uri = null;
        } else {
          _item.uri = _cursor.getString(_cursorIndexOfUri);
        }
        if (_cursor.isNull(_cursorIndexOfImageCachePath)) {
          _item.imageCachePath = null;
        } else {
          _item.imageCachePath = _cursor.getString(_cursorIndexOfImageCachePath);
        }
        _item.begintime = _cursor.getLong(_cursorIndexOfBegintime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.maxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _item.maxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.clicked = _cursor.getInt(_cursorIndexOfClicked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushDataDetail> queryAllExpired(final long timeinsec) {
    // Example with timeinsec 10000: endTime 11799 matches and 11800 does not, so rows ending
    // within the next 1800 count as expired. endTime 0 never matches on time.
    final String _sql = "SELECT * FROM t_pushdetail where (endTime > 0 and endTime < (? + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeinsec);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfImageCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCachePath");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      // An empty result gives an empty list rather than null.
      final List<PushDataDetail> _result = new ArrayList<PushDataDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushDataDetail _item;
        _item = new PushDataDetail();
        _item.posttime = _cursor.getLong(_cursorIndexOfPosttime);
        _item.dataid = _cursor.getString(_cursorIndexOfDataid);
        _item.style = _cursor.getInt(_cursorIndexOfStyle);
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _item.adImage = null;
        } else {
          _item.adImage = _cursor.getString(_cursorIndexOfAdImage);
        }
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _item.adText = null;
        } else {
          _item.adText = _cursor.getString(_cursorIndexOfAdText);
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _item.okText = null;
        } else {
          _item.okText = _cursor.getString(_cursorIndexOfOkText);
        }
        _item.dialogmode = _cursor.getInt(_cursorIndexOfDialogmode);
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.uri = null;
        } else {
          _item.uri = _cursor.getString(_cursorIndexOfUri);
        }
        if (_cursor.isNull(_cursorIndexOfImageCachePath)) {
          _item.imageCachePath = null;
        } else {
          _item.imageCachePath = _cursor.getString(_cursorIndexOfImageCachePath);
        }
        _item.begintime = _cursor.getLong(_cursorIndexOfBegintime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.maxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _item.maxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.clicked = _cursor.getInt(_cursorIndexOfClicked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
