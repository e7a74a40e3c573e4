/*
 * Implements UrlResourceCacheDao with Room, keeping cached copies of URL resources in t_url_cache
 * keyed by url_md5. The constructor builds one insertion adapter, one deletion adapter and two
 * reusable statements from the same database, and each write method wraps its work in a
 * transaction on that database. Reads go through a pooled RoomSQLiteQuery and map at most one
 * cursor row into a UrlResourceCache. Every method blocks the calling thread and is rejected
 * inside a suspending transaction.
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

public final class UrlResourceCacheDao_Impl implements UrlResourceCacheDao {
  /**
   * The database every adapter and statement below was built from; its transaction calls bracket
   * each write.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UrlResourceCache> __insertionAdapterOfUrlResourceCache;

  private final EntityDeletionOrUpdateAdapter<UrlResourceCache> __deletionAdapterOfUrlResourceCache;

  /**
   * Reused delete-by-md5 statement, acquired and released around each call to delete(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reused statement for updateResource, bound fresh on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateResource;

  public UrlResourceCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUrlResourceCache = new UrlResourceCacheInsertAdapter(__db);
    this.__deletionAdapterOfUrlResourceCache = new UrlResourceCacheDeleteAdapter(__db);
    this.__preparedStmtOfDelete = new UrlResourceCacheDeleteByMd5Statement(__db);
    this.__preparedStmtOfUpdateResource = new UrlResourceCacheUpdateResourceStatement(__db);
  }

  /**
   * Inserts all given entities in one transaction, so if one insert throws,
   * setTransactionSuccessful is skipped and none of them are kept; a row that clashes with an
   * existing one replaces it.
   */
  @Override
  public void insert(final UrlResourceCache... data) {
    // Rejects use inside a suspending transaction, where this blocking path is not allowed.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfUrlResourceCache.insert(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its url_md5 in one transaction; entities with no matching row are
   * skipped without error.
   */
  @Override
  public void delete(final UrlResourceCache... datas) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfUrlResourceCache.handleMultiple(datas);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Changes cachedPath and last_update on the row keyed by url_md5; a key with no row changes
   * nothing.
   */
  @Override
  public void updateResource(final String url_md5, final String cache, final long update) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateResource.acquire();
    int _argIndex = 1;
    // Arguments are bound in the order of the statement text: cachedPath, then last_update, then
    // the key, which comes last even though it is the method's first parameter.
    _stmt.bindString(_argIndex, cache);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, update);
    _argIndex = 3;
    _stmt.bindString(_argIndex, url_md5);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement is returned even when the update
      // throws.
      this.__preparedStmtOfUpdateResource.release(_stmt);
    }
  }

  /**
   * Removes the row keyed by md5 through the reusable statement, following the same acquire, bind,
   * transaction and release order as updateResource.
   */
  @Override
  public void delete(final String md5) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, md5);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public UrlResourceCache data(final String url_md5) {
    final String _sql = "SELECT * FROM t_url_cache WHERE url_md5=?";
    // Pooled query with one argument slot, returned to the pool in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url_md5);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "url_md5");
      final int _cursorIndexOfUrlFull = CursorUtil.getColumnIndexOrThrow(_cursor, "url_full");
      final int _cursorIndexOfCachedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPath");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final UrlResourceCache _result;
      // Only the first row is read; when no row matches, the method returns null, so callers must
      // handle a cache miss.
      if (_cursor.moveToFirst()) {
        _result = new UrlResourceCache();
        final String _tmpUrl_md5;
        _tmpUrl_md5 = _cursor.getString(_cursorIndexOfUrlMd5);
        _result.setUrl_md5(_tmpUrl_md5);
        final String _tmpUrl_full;
        _tmpUrl_full = _cursor.getString(_cursorIndexOfUrlFull);
        _result.setUrl_full(_tmpUrl_full);
        final String _tmpCachedPath;
        // cachedPath, mimeType, encoding and contentType may be NULL in the table and map to null
        // fields; the other columns are read as stored.
        if (_cursor.isNull(_cursorIndexOfCachedPath)) {
          _tmpCachedPath = null;
        } else {
          _tmpCachedPath = _cursor.getString(_cursorIndexOfCachedPath);
        }
        _result.setCachedPath(_tmpCachedPath);
        final long _tmpLast_update;
        _tmpLast_update = _cursor.getLong(_cursorIndexOfLastUpdate);
        _result.setLast_update(_tmpLast_update);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        _result.setMimeType(_tmpMimeType);
        final String _tmpEncoding;
        if (_cursor.isNull(_cursorIndexOfEncoding)) {
          _tmpEncoding = null;
        } else {
          _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
        }
        _result.setEncoding(_tmpEncoding);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _result.setContentType(_tmpContentType);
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
   * Returns an empty list because every column is a plain string or long and needs no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
