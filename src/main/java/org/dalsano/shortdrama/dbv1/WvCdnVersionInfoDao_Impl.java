/*
 * Stores and looks up a per-novel version record in t_wvcdn_version. createOrUpdateVersionInfo
 * writes through an INSERT OR REPLACE adapter inside a transaction, so a record for an existing
 * u_novel_id replaces the old one. getVersionInfoById reads that record back by the same key.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class WvCdnVersionInfoDao_Impl implements WvCdnVersionInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<WvCdnVerInfo> __insertionAdapterOfWvCdnVerInfo;

  public WvCdnVersionInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWvCdnVerInfo = new WvCdnVerInfoInsertAdapter(__db);
  }

  /**
   * Blocks the caller and is rejected inside a suspending transaction; if the insert throws,
   * setTransactionSuccessful is skipped and the write rolls back.
   */
  @Override
  public void createOrUpdateVersionInfo(final WvCdnVerInfo verInfo) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfWvCdnVerInfo.insert(verInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public WvCdnVerInfo getVersionInfoById(final String u_novelid) {
    final String _sql = "SELECT * FROM t_wvcdn_version WHERE u_novel_id=?";
    // Pooled query with one argument slot, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, u_novelid);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfUNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_novel_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfOldBeanUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBeanUpdateTime");
      final WvCdnVerInfo _result;
      // u_novel_id is the primary key, so at most one row matches; when none does, the method
      // returns null rather than an object holding the defaults version -1 and time 0.
      if (_cursor.moveToFirst()) {
        _result = new WvCdnVerInfo();
        _result.u_novel_id = _cursor.getString(_cursorIndexOfUNovelId);
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        _result.oldBeanUpdateTime = _cursor.getLong(_cursorIndexOfOldBeanUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the three columns are plain string, int and long values.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
