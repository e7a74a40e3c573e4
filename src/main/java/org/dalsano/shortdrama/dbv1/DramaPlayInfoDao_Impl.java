package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for t_drama_playinfo, one row per drama. The reward map and the watched / rated episode
 * sets are stored as JSON text through Converters.StringIntHashMapConverters and
 * Converters.LinkedHashSetConverters; booleans are stored as 0 or 1.
 */
public final class DramaPlayInfoDao_Impl implements DramaPlayInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DramaPlayInfo> __insertionAdapterOfDramaPlayInfo;

  private final Converters.StringIntHashMapConverters __stringIntHashMapConverters = new Converters.StringIntHashMapConverters();

  private final Converters.LinkedHashSetConverters __linkedHashSetConverters = new Converters.LinkedHashSetConverters();

  public DramaPlayInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDramaPlayInfo = new EntityInsertionAdapter<DramaPlayInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `t_drama_playinfo` (`drama_id`,`uid`,`playChapterIndex`,`openPay`,`openPayInfo`,`openPayClicked`,`rewardSuccess`,`playCount`,`unlockTickets`,`lastTime`,`firstMinWatchedOfferUnlocked`,`dramaRewardLoadDelay`,`firstOfferCnt`,`serialRewardsInfo`,`hasWatchedIds`,`hasRateUpsIds`,`logread`,`logWatch5`,`logWatch15`,`logFullWatch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DramaPlayInfo entity) {
        statement.bindString(1, entity.getDrama_id());
        statement.bindString(2, entity.getUid());
        statement.bindLong(3, entity.getPlayChapterIndex());
        statement.bindLong(4, entity.getOpenPay());
        statement.bindLong(5, entity.getOpenPayInfo());
        statement.bindLong(6, entity.getOpenPayClicked());
        statement.bindLong(7, entity.getRewardSuccess());
        statement.bindLong(8, entity.getPlayCount());
        statement.bindLong(9, entity.getUnlockTickets());
        statement.bindLong(10, entity.getLastTime());
        final int _tmp_11 = entity.getFirstMinWatchedOfferUnlocked() ? 1 : 0;
        statement.bindLong(11, _tmp_11);
        statement.bindLong(12, entity.getDramaRewardLoadDelay());
        statement.bindLong(13, entity.getFirstOfferCnt());
        final String _tmp_14 = __stringIntHashMapConverters.objectToString(entity.getSerialRewardsInfo());
        statement.bindString(14, _tmp_14);
        final String _tmp_15 = __linkedHashSetConverters.objectToString(entity.getHasWatchedIds());
        statement.bindString(15, _tmp_15);
        final String _tmp_16 = __linkedHashSetConverters.objectToString(entity.getHasRateUpsIds());
        statement.bindString(16, _tmp_16);
        final int _tmp_17 = entity.getLogread() ? 1 : 0;
        statement.bindLong(17, _tmp_17);
        final int _tmp_18 = entity.getLogWatch5() ? 1 : 0;
        statement.bindLong(18, _tmp_18);
        final int _tmp_19 = entity.getLogWatch15() ? 1 : 0;
        statement.bindLong(19, _tmp_19);
        final int _tmp_20 = entity.getLogFullWatch() ? 1 : 0;
        statement.bindLong(20, _tmp_20);
      }
    };
  }

  @Override
  public void insert(final DramaPlayInfo... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDramaPlayInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @Nullable
  public DramaPlayInfo data(final String id) {
    final String _sql = "SELECT * FROM t_drama_playinfo WHERE drama_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDrama_id = CursorUtil.getColumnIndexOrThrow(_cursor, "drama_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlayChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playChapterIndex");
      final int _cursorIndexOfOpenPay = CursorUtil.getColumnIndexOrThrow(_cursor, "openPay");
      final int _cursorIndexOfOpenPayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "openPayInfo");
      final int _cursorIndexOfOpenPayClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "openPayClicked");
      final int _cursorIndexOfRewardSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardSuccess");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfUnlockTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTickets");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfFirstMinWatchedOfferUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "firstMinWatchedOfferUnlocked");
      final int _cursorIndexOfDramaRewardLoadDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaRewardLoadDelay");
      final int _cursorIndexOfFirstOfferCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOfferCnt");
      final int _cursorIndexOfSerialRewardsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialRewardsInfo");
      final int _cursorIndexOfHasWatchedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWatchedIds");
      final int _cursorIndexOfHasRateUpsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRateUpsIds");
      final int _cursorIndexOfLogread = CursorUtil.getColumnIndexOrThrow(_cursor, "logread");
      final int _cursorIndexOfLogWatch5 = CursorUtil.getColumnIndexOrThrow(_cursor, "logWatch5");
      final int _cursorIndexOfLogWatch15 = CursorUtil.getColumnIndexOrThrow(_cursor, "logWatch15");
      final int _cursorIndexOfLogFullWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "logFullWatch");
      final DramaPlayInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new DramaPlayInfo();
        _result.setDrama_id(_cursor.getString(_cursorIndexOfDrama_id));
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setPlayChapterIndex(_cursor.getInt(_cursorIndexOfPlayChapterIndex));
        _result.setOpenPay(_cursor.getInt(_cursorIndexOfOpenPay));
        _result.setOpenPayInfo(_cursor.getInt(_cursorIndexOfOpenPayInfo));
        _result.setOpenPayClicked(_cursor.getInt(_cursorIndexOfOpenPayClicked));
        _result.setRewardSuccess(_cursor.getInt(_cursorIndexOfRewardSuccess));
        _result.setPlayCount(_cursor.getInt(_cursorIndexOfPlayCount));
        _result.setUnlockTickets(_cursor.getInt(_cursorIndexOfUnlockTickets));
        _result.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
        _result.setFirstMinWatchedOfferUnlocked(_cursor.getInt(_cursorIndexOfFirstMinWatchedOfferUnlocked) != 0);
        _result.setDramaRewardLoadDelay(_cursor.getInt(_cursorIndexOfDramaRewardLoadDelay));
        _result.setFirstOfferCnt(_cursor.getInt(_cursorIndexOfFirstOfferCnt));
        _result.setSerialRewardsInfo(__stringIntHashMapConverters.stringToObject(_cursor.isNull(_cursorIndexOfSerialRewardsInfo) ? null : _cursor.getString(_cursorIndexOfSerialRewardsInfo)));
        _result.setHasWatchedIds(__linkedHashSetConverters.stringToObject(_cursor.isNull(_cursorIndexOfHasWatchedIds) ? null : _cursor.getString(_cursorIndexOfHasWatchedIds)));
        _result.setHasRateUpsIds(__linkedHashSetConverters.stringToObject(_cursor.isNull(_cursorIndexOfHasRateUpsIds) ? null : _cursor.getString(_cursorIndexOfHasRateUpsIds)));
        _result.setLogread(_cursor.getInt(_cursorIndexOfLogread) != 0);
        _result.setLogWatch5(_cursor.getInt(_cursorIndexOfLogWatch5) != 0);
        _result.setLogWatch15(_cursor.getInt(_cursorIndexOfLogWatch15) != 0);
        _result.setLogFullWatch(_cursor.getInt(_cursorIndexOfLogFullWatch) != 0);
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
  public long getTotalStartPlayCount() {
    final String _sql = "SELECT SUM(playCount) AS totalPlayCount FROM t_drama_playinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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
  public long getTotalRewardSuccess() {
    final String _sql = "SELECT SUM(rewardSuccess) AS totalRewardSuccess FROM t_drama_playinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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
  public long getTotalOpenPayCount() {
    final String _sql = "SELECT SUM(openPay) AS totalOpenPay FROM t_drama_playinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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
  public long getTotalOpenPayInfoCount() {
    final String _sql = "SELECT SUM(openPayInfo) AS totalOpenPayInfo FROM t_drama_playinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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
  public long getMaxDramaRewardLoadDelay() {
    final String _sql = "SELECT  MAX(dramaRewardLoadDelay) AS maxDramaRewardLoadDelay FROM t_drama_playinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
