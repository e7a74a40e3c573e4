/*
 * Stores and reads InfoUIListItem rows in t_userinfo_listItem through Room. The constructor builds
 * an insertion adapter, a deletion adapter, an update adapter and a shared expiry-delete
 * statement. Each write method runs its adapter or statement inside a transaction that commits
 * only if no exception is thrown. Title, desc and icon are turned into stored strings by one
 * converter, which allAvaliables also uses to rebuild items from cursor rows. The read query
 * returns only items whose click count, start time and end time make them available at the given
 * time, highest orderId first.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalsano.shortdrama.api.bean.I8String;

public final class InfoUIListItemDao_Impl implements InfoUIListItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InfoUIListItem> __insertionAdapterOfInfoUIListItem;

  /**
   * Shared by the insert binding, the update binding and allAvaliables, so stored strings and
   * rebuilt I8String values go through the same conversion.
   */
  private final Converters.I8StringConverters __i8StringConverters = new Converters.I8StringConverters();

  private final EntityDeletionOrUpdateAdapter<InfoUIListItem> __deletionAdapterOfInfoUIListItem;

  private final EntityDeletionOrUpdateAdapter<InfoUIListItem> __updateAdapterOfInfoUIListItem;

  /**
   * Reused across deleteExpired calls, so each call must acquire it before binding and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public InfoUIListItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoUIListItem = new EntityInsertionAdapter<InfoUIListItem>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint conflict fail the statement. The exception leaves insert
        // before the transaction is marked successful, so nothing is committed.
        return "INSERT OR ABORT INTO `t_userinfo_listItem` (`id`,`uri`,`title`,`desc`,`redDot`,`icon`,`startTime`,`endTime`,`orderId`,`maxClickLimit`,`clicked`,`animType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InfoUIListItem value) {
        // Placeholders 1 to 12 follow the column order of the INSERT. Id, uri, title and icon are
        // bound without a null check, while desc and redDot become SQL NULL when absent.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUri());
        final String _tmp = __i8StringConverters.objectToString(value.getTitle());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        if (value.getDesc() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __i8StringConverters.objectToString(value.getDesc());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getRedDot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRedDot());
        }
        final String _tmp_2 = __i8StringConverters.objectToString(value.getIcon());
        stmt.bindString(6, _tmp_2);
        stmt.bindLong(7, value.getStartTime());
        stmt.bindLong(8, value.getEndTime());
        stmt.bindLong(9, value.getOrderId());
        stmt.bindLong(10, value.getMaxClickLimit());
        stmt.bindLong(11, value.getClicked());
        stmt.bindLong(12, value.getAnimType());
      }
    };
    this.__deletionAdapterOfInfoUIListItem = new InfoUIListItemDeletionAdapter(__db);
    this.__updateAdapterOfInfoUIListItem = new EntityDeletionOrUpdateAdapter<InfoUIListItem>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Rows are matched by id. Position 13 receives the same getId value as position 1, so this
        // update never changes an item's id.
        return "UPDATE OR ABORT `t_userinfo_listItem` SET `id` = ?,`uri` = ?,`title` = ?,`desc` = ?,`redDot` = ?,`icon` = ?,`startTime` = ?,`endTime` = ?,`orderId` = ?,`maxClickLimit` = ?,`clicked` = ?,`animType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final InfoUIListItem value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUri());
        final String _tmp = __i8StringConverters.objectToString(value.getTitle());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        if (value.getDesc() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __i8StringConverters.objectToString(value.getDesc());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getRedDot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRedDot());
        }
        final String _tmp_2 = __i8StringConverters.objectToString(value.getIcon());
        stmt.bindString(6, _tmp_2);
        stmt.bindLong(7, value.getStartTime());
        stmt.bindLong(8, value.getEndTime());
        stmt.bindLong(9, value.getOrderId());
        stmt.bindLong(10, value.getMaxClickLimit());
        stmt.bindLong(11, value.getClicked());
        stmt.bindLong(12, value.getAnimType());
        stmt.bindString(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExpired = new ExpiredDeleteStatement(__db);
  }

  @Override
  public void insert(final InfoUIListItem item) {
    // Room check that throws if this blocking call runs inside a suspending transaction. The
    // begin/commit/end pattern below rolls back if the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfoUIListItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InfoUIListItem... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-only DELETE once per given item. Ids with no matching row
      // affect nothing, and an empty array deletes nothing.
      __deletionAdapterOfInfoUIListItem.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InfoUIListItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is updated by its id. An item whose id is not stored changes no row and is not
      // inserted.
      __updateAdapterOfInfoUIListItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpired(final long expiredTime) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the acquired shared statement before the transaction starts. Release sits
    // in the outer finally, so the statement is returned even if execution or the transaction
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expiredTime);
    try {
      __db.beginTransaction();
      try {
        // Deletes only rows with a positive endTime below expiredTime. For example, with
        // expiredTime 1000 a row with endTime 500 is removed, while rows with endTime 1000, 1500
        // or 0 (no end) are kept.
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
  public List<InfoUIListItem> allAvaliables(final long globalTimeMs) {
    // Keeps rows that have clicks left, end after the given time or have no end (endTime <= 0),
    // and start before it or have no start. For example, at time 1000 a row with clicked 2 of 3,
    // startTime 0 and endTime 0 is returned, but startTime 1000 or clicked 3 of 3 is not.
    final String _sql = "SELECT * FROM t_userinfo_listItem where clicked < maxClickLimit and (endTime > ? or endTime <=0) and (startTime <= 0 or startTime < ?) order by orderId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same time fills both placeholders, once for the endTime test and once for the startTime
    // test.
    _statement.bindLong(_argIndex, globalTimeMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, globalTimeMs);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside a transaction and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "redDot");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfAnimType = CursorUtil.getColumnIndexOrThrow(_cursor, "animType");
      // Presized to the row count; with no matching rows an empty list is returned.
      final List<InfoUIListItem> _result = new ArrayList<InfoUIListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InfoUIListItem _item;
        _item = new InfoUIListItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTitle);
        final I8String _tmpTitle;
        _tmpTitle = __i8StringConverters.stringToObject(_tmp);
        // Title and icon must convert to non-null values, or the whole call fails with
        // IllegalStateException. Desc and redDot may come back as null.
        if (_tmpTitle == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.dalsano.shortdrama.api.bean.I8String', but it was NULL.");
        } else {
          _item.setTitle(_tmpTitle);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDesc);
        }
        final I8String _tmpDesc;
        _tmpDesc = __i8StringConverters.stringToObject(_tmp_1);
        _item.setDesc(_tmpDesc);
        final String _tmpRedDot;
        if (_cursor.isNull(_cursorIndexOfRedDot)) {
          _tmpRedDot = null;
        } else {
          _tmpRedDot = _cursor.getString(_cursorIndexOfRedDot);
        }
        _item.setRedDot(_tmpRedDot);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIcon);
        final I8String _tmpIcon;
        _tmpIcon = __i8StringConverters.stringToObject(_tmp_2);
        if (_tmpIcon == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.dalsano.shortdrama.api.bean.I8String', but it was NULL.");
        } else {
          _item.setIcon(_tmpIcon);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpMaxClickLimit;
        _tmpMaxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.setMaxClickLimit(_tmpMaxClickLimit);
        final int _tmpClicked;
        _tmpClicked = _cursor.getInt(_cursorIndexOfClicked);
        _item.setClicked(_tmpClicked);
        final int _tmpAnimType;
        _tmpAnimType = _cursor.getInt(_cursorIndexOfAnimType);
        _item.setAnimType(_tmpAnimType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions, closing the cursor and returning the pooled
      // query object.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since the I8String converter is created directly as a field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
