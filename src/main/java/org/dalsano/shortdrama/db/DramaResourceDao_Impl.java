/*
 * Stores and reads rows of the t_drama_resources table as DramaResource objects through Room.
 * Writes use two helpers built once in the constructor: an insertion adapter that replaces
 * conflicting rows, and a shared prepared statement that deletes rows by updatedBy. Each write
 * runs in its own transaction. The single read maps at most one cursor row onto a new
 * DramaResource.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DramaResourceDao_Impl implements DramaResourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DramaResource> __insertionAdapterOfDramaResource;

  /**
   * Compiled delete shared across deleteBefore calls; each acquire must be matched by a release so
   * the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public DramaResourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDramaResource = new DramaResourceInsertionAdapter(__db);
    this.__preparedStmtOfDeleteBefore = new DramaResourceDeleteBeforeStatement(__db);
  }

  @Override
  public void insert(final DramaResource... resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given resources go into one transaction, so if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call;
      // an empty array commits nothing.
      __insertionAdapterOfDramaResource.insert(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose updatedBy is at most uid: with uid 100, rows at 90 and 100 are deleted
   * and a row at 101 stays. No match is not an error.
   */
  @Override
  public void deleteBefore(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even when the
      // transaction throws.
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public DramaResource dramaResource(final int dramaId, final int episodeId) {
    // The limit 1 keeps the result to one row even if several rows share this dramaId and
    // episodeId pair.
    final String _sql = "SELECT * FROM t_drama_resources WHERE dramaId = ? and episodeId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, episodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name because of SELECT *, so this throws if any of these columns
      // is missing from the table.
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaId");
      final int _cursorIndexOfResSig = CursorUtil.getColumnIndexOrThrow(_cursor, "res_sig");
      final int _cursorIndexOfM3u8Url = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8_url");
      final int _cursorIndexOfSigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sig_url");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
      final DramaResource _result;
      if (_cursor.moveToFirst()) {
        _result = new DramaResource();
        _result.setEpisodeId(_cursor.getInt(_cursorIndexOfEpisodeId));
        _result.setDramaId(_cursor.getInt(_cursorIndexOfDramaId));
        final String _tmpRes_sig;
        // The three text columns may hold NULL and are copied as null, while vip and updatedBy are
        // read with no null check; no row at all gives a null result.
        if (_cursor.isNull(_cursorIndexOfResSig)) {
          _tmpRes_sig = null;
        } else {
          _tmpRes_sig = _cursor.getString(_cursorIndexOfResSig);
        }
        _result.setRes_sig(_tmpRes_sig);
        final String _tmpM3u8_url;
        if (_cursor.isNull(_cursorIndexOfM3u8Url)) {
          _tmpM3u8_url = null;
        } else {
          _tmpM3u8_url = _cursor.getString(_cursorIndexOfM3u8Url);
        }
        _result.setM3u8_url(_tmpM3u8_url);
        final String _tmpSig_url;
        if (_cursor.isNull(_cursorIndexOfSigUrl)) {
          _tmpSig_url = null;
        } else {
          _tmpSig_url = _cursor.getString(_cursorIndexOfSigUrl);
        }
        _result.setSig_url(_tmpSig_url);
        _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        _result.setUpdatedBy(_cursor.getLong(_cursorIndexOfUpdatedBy));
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
   * Empty because every mapped field is an int, long or String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
