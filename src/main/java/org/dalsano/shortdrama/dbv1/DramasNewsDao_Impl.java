package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Room DAO for t_dramas_news: the followed dramas that have news, keyed by newsId.
 */
public final class DramasNewsDao_Impl implements DramasNewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowingDramaNews> __insertionAdapterOfFollowingDramaNews;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DramasNewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingDramaNews = new EntityInsertionAdapter<FollowingDramaNews>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `t_dramas_news` (`newsId`,`universalId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowingDramaNews entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindString(2, entity.getUniversalId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM t_dramas_news";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM t_dramas_news WHERE newsId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final FollowingDramaNews... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingDramaNews.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void delete(final int newsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newsId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<FollowingDramaNews> all() {
    final String _sql = "SELECT * FROM t_dramas_news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
      final List<FollowingDramaNews> _result = new ArrayList<FollowingDramaNews>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowingDramaNews _item;
        _item = new FollowingDramaNews();
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        _item.setNewsId(_tmpNewsId);
        final String _tmpUniversalId;
        _tmpUniversalId = _cursor.getString(_cursorIndexOfUniversalId);
        _item.setUniversalId(_tmpUniversalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public FollowingDramaNews data(final int newsId) {
    final String _sql = "SELECT * FROM t_dramas_news WHERE newsId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
      final FollowingDramaNews _result;
      if (_cursor.moveToFirst()) {
        _result = new FollowingDramaNews();
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        _result.setNewsId(_tmpNewsId);
        final String _tmpUniversalId;
        _tmpUniversalId = _cursor.getString(_cursorIndexOfUniversalId);
        _result.setUniversalId(_tmpUniversalId);
      } else {
        _result = null;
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
