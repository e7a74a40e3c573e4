/*
 * Maps rows of the t_n_chapters table to UNovelChapter objects and back, working through Room's
 * adapters and queries over a RoomDatabase. Writes go through two entity adapters
 * (insert-or-replace, and update keyed by id) and one shared delete statement, and each write runs
 * in its own transaction. Reads build a RoomSQLiteQuery, run it through DBUtil and map each row
 * with the same fifteen-column recipe. A single HashMapConverters instance serves both writes and
 * reads, so the other column is serialized and parsed the same way in both directions. Every call
 * first asserts that it is not running inside a suspending transaction.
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
import java.util.Map;

/**
 * Holds only final fields set in the constructor, so one instance can serve repeated calls; each
 * query acquires and releases its own statement object.
 */
public final class UNovelChapterDao_Impl implements UNovelChapterDao {
  /**
   * The database that every adapter and query is bound to; it also owns the transactions opened by
   * the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; its SQL has fifteen placeholders whose positions must match the
   * bind order below.
   */
  private final EntityInsertionAdapter<UNovelChapter> __insertionAdapterOfUNovelChapter;

  /**
   * Its SQL has sixteen placeholders: the fifteen columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UNovelChapter> __updateAdapterOfUNovelChapter;

  /**
   * Reused delete statement; every acquire must be paired with a release, as in delByBook.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelByBook;

  /**
   * Turns the Map held in the other field into a string for storage, and the stored string back
   * into a map when reading.
   */
  private final Converters.HashMapConverters __hashMapConverters = new Converters.HashMapConverters();

  public UNovelChapterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery to prepare the statement, then calls bind once for each entity passed
    // to insert.
    this.__insertionAdapterOfUNovelChapter = new EntityInsertionAdapter<UNovelChapter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes a row that collides on a unique or primary key and writes the
        // new one, so reinserting a chapter overwrites it. nullif(?, 0) stores an id of 0 as NULL.
        // If id is an integer primary key, SQLite then assigns a new rowid, so a chapter with id 0
        // becomes a fresh row instead of replacing row 0.
        return "INSERT OR REPLACE INTO `t_n_chapters` (`novel_id`,`episode_id`,`title`,`author`,`lock`,`order`,`status`,`cover_url`,`desc`,`resUrl`,`other`,`id`,`consume`,`volume`,`contentType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UNovelChapter entity) {
        // Positions follow the column list in createQuery: 1 novel_id through 11 other, then 12
        // id, 13 consume, 14 volume and 15 contentType. Reordering one side without the other
        // stores values in the wrong columns.
        statement.bindString(1, entity.getNovel_id());
        statement.bindString(2, entity.getEpisode_id());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getAuthor());
        statement.bindLong(5, entity.getLock());
        statement.bindLong(6, entity.getOrder());
        statement.bindLong(7, entity.getStatus());
        // cover_url, desc and other are the only values checked for null; the remaining strings
        // are bound directly, so they are expected to be non-null.
        if (entity.getCover_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCover_url());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDesc());
        }
        statement.bindString(10, entity.getResUrl());
        final String _tmp;
        // A null map is stored as SQL NULL. Otherwise the converter's string is stored, and a null
        // returned by the converter also becomes NULL.
        if (entity.getOther() == null) {
          _tmp = null;
        } else {
          _tmp = __hashMapConverters.objectToString(entity.getOther());
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // Bound at position 12, where the query's nullif turns 0 into NULL.
        statement.bindLong(12, entity.getId());
        statement.bindLong(13, entity.getConsume());
        final int _tmp_1;
        // SQLite has no boolean type, so volume is stored as 1 for true and 0 for false.
        _tmp_1 = entity.getVolume() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getContentType());
      }
    };
    // handleMultiple runs this statement once for each entity, binding that entity each time.
    this.__updateAdapterOfUNovelChapter = new EntityDeletionOrUpdateAdapter<UNovelChapter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement with an exception, for
        // example setting a unique column to a value another row already has. That exception rolls
        // back the surrounding transaction in upDate. A chapter whose id matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `t_n_chapters` SET `novel_id` = ?,`episode_id` = ?,`title` = ?,`author` = ?,`lock` = ?,`order` = ?,`status` = ?,`cover_url` = ?,`desc` = ?,`resUrl` = ?,`other` = ?,`id` = ?,`consume` = ?,`volume` = ?,`contentType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UNovelChapter entity) {
        // Uses the same positions 1 to 15 as the insert binding, so both adapters write the
        // columns identically.
        statement.bindString(1, entity.getNovel_id());
        statement.bindString(2, entity.getEpisode_id());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getAuthor());
        statement.bindLong(5, entity.getLock());
        statement.bindLong(6, entity.getOrder());
        statement.bindLong(7, entity.getStatus());
        if (entity.getCover_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCover_url());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDesc());
        }
        statement.bindString(10, entity.getResUrl());
        final String _tmp;
        if (entity.getOther() == null) {
          _tmp = null;
        } else {
          _tmp = __hashMapConverters.objectToString(entity.getOther());
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // id is bound twice: here as the new value of the id column, and at position 16 as the row
        // to match. An update therefore keeps each chapter's id unchanged.
        statement.bindLong(12, entity.getId());
        statement.bindLong(13, entity.getConsume());
        final int _tmp_1;
        _tmp_1 = entity.getVolume() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getContentType());
        // Key for WHERE id = ?. A chapter never inserted, still carrying id 0, matches nothing
        // unless a row with id 0 exists.
        statement.bindLong(16, entity.getId());
      }
    };
    // Shared delete statement; delByBook binds the book id as its only argument.
    this.__preparedStmtOfDelByBook = new UNovelChapterDaoImplClosure3(__db);
  }

  /**
   * Static accessor that returns the converter instance held by impl, the same one its reads and
   * writes use.
   */
  public static Converters.HashMapConverters hashMapConvertersOf(UNovelChapterDao_Impl impl) {
    return impl.__hashMapConverters;
  }

  /**
   * Declares no converters to be supplied from outside; the converter used here is created by this
   * class itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts all given chapters in one transaction. If any bind or write throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
   * Called with no arguments, the transaction commits without writing anything.
   */
  @Override
  public void insert(final UNovelChapter... chapter) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes once per array element, in order. Because of OR REPLACE, a later
      // element with the same key replaces an earlier one from the same call.
      __insertionAdapterOfUNovelChapter.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // the transaction back.
      __db.endTransaction();
    }
  }

  /**
   * Updates each chapter by its id in one transaction. The changed-row count returned by
   * handleMultiple is discarded, so a caller cannot tell whether any row matched.
   */
  @Override
  public void upDate(final UNovelChapter... chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUNovelChapter.handleMultiple(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delByBook(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByBook.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, bookId);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelByBook.release(_stmt);
    }
  }

  @Override
  public UNovelChapter getChapter(final String novelId, final String episodeId) {
    final String _sql = "select * from t_n_chapters where novel_id = ? and episode_id = ?";
    // Takes a pooled query sized for two arguments; release in finally returns it, so the object
    // must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, episodeId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the column order of select * does not
      // matter. A missing column throws before any value is read.
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "consume");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final UNovelChapter _result;
      // Reads only the first row; an empty cursor leads to the null result.
      if (_cursor.moveToFirst()) {
        final String _tmpNovel_id;
        _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
        final String _tmpEpisode_id;
        _tmpEpisode_id = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        // The raw string, or null for a NULL column, is passed to the converter, which decides
        // what map that becomes.
        final Map<String, String> _tmpOther;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOther);
        }
        _tmpOther = __hashMapConverters.stringToObject(_tmp);
        // The constructor takes the first eleven columns; id, consume, volume and contentType are
        // filled in afterwards through setters.
        _result = new UNovelChapter(_tmpNovel_id,_tmpEpisode_id,_tmpTitle,_tmpAuthor,_tmpLock,_tmpOrder,_tmpStatus,_tmpCover_url,_tmpDesc,_tmpResUrl,_tmpOther);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setConsume(_cursor.getInt(_cursorIndexOfConsume));
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        // Any nonzero stored value reads as true (1 or 2 alike) and only 0 reads as false, so the
        // 1 or 0 written by bind round-trips.
        _result.setVolume(_tmpVolume != 0);
        _result.setContentType(_cursor.getInt(_cursorIndexOfContentType));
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
  public UNovelChapter getChapter(final String novelId, final int order) {
    final String _sql = "select * from t_n_chapters where novel_id = ? and `order` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "consume");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final UNovelChapter _result;
      if (_cursor.moveToFirst()) {
        final String _tmpNovel_id;
        _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
        final String _tmpEpisode_id;
        _tmpEpisode_id = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final Map<String, String> _tmpOther;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOther);
        }
        _tmpOther = __hashMapConverters.stringToObject(_tmp);
        _result = new UNovelChapter(_tmpNovel_id,_tmpEpisode_id,_tmpTitle,_tmpAuthor,_tmpLock,_tmpOrder,_tmpStatus,_tmpCover_url,_tmpDesc,_tmpResUrl,_tmpOther);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setConsume(_cursor.getInt(_cursorIndexOfConsume));
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        _result.setVolume(_tmpVolume != 0);
        _result.setContentType(_cursor.getInt(_cursorIndexOfContentType));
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
  public List<UNovelChapter> getChapterList(final String novelId, final int order,
      final int limit) {
    final String _sql = "select * from t_n_chapters where novel_id = ? and `order` >= ? and `order` <= ? order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "consume");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      // getCount presizes the list to the number of matched rows.
      final List<UNovelChapter> _result = new ArrayList<UNovelChapter>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty
      // result leaves the list empty rather than null.
      while (_cursor.moveToNext()) {
        final UNovelChapter _item;
        final String _tmpNovel_id;
        _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
        final String _tmpEpisode_id;
        _tmpEpisode_id = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final Map<String, String> _tmpOther;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOther);
        }
        _tmpOther = __hashMapConverters.stringToObject(_tmp);
        _item = new UNovelChapter(_tmpNovel_id,_tmpEpisode_id,_tmpTitle,_tmpAuthor,_tmpLock,_tmpOrder,_tmpStatus,_tmpCover_url,_tmpDesc,_tmpResUrl,_tmpOther);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConsume(_cursor.getInt(_cursorIndexOfConsume));
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        _item.setVolume(_tmpVolume != 0);
        _item.setContentType(_cursor.getInt(_cursorIndexOfContentType));
        // Rows are appended in cursor order, which keeps the ascending order from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UNovelChapter> getChapterList(final String novelId) {
    final String _sql = "select * from t_n_chapters where novel_id = ? order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "consume");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final List<UNovelChapter> _result = new ArrayList<UNovelChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UNovelChapter _item;
        final String _tmpNovel_id;
        _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
        final String _tmpEpisode_id;
        _tmpEpisode_id = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final Map<String, String> _tmpOther;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOther);
        }
        _tmpOther = __hashMapConverters.stringToObject(_tmp);
        _item = new UNovelChapter(_tmpNovel_id,_tmpEpisode_id,_tmpTitle,_tmpAuthor,_tmpLock,_tmpOrder,_tmpStatus,_tmpCover_url,_tmpDesc,_tmpResUrl,_tmpOther);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConsume(_cursor.getInt(_cursorIndexOfConsume));
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        _item.setVolume(_tmpVolume != 0);
        _item.setContentType(_cursor.getInt(_cursorIndexOfContentType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getChapterCount(final String novelId) {
    final String _sql = "select count(*) from t_n_chapters where novel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public List<UNovelChapter> search(final String bookId, final String history) {
    final String _sql = "SELECT * FROM t_n_chapters where novel_id = ? and title like '%'||?||'%' order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindString(_argIndex, history);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "consume");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      // Presized from getCount; each matching row becomes one chapter built with the same mapping
      // as the other list queries.
      final List<UNovelChapter> _result = new ArrayList<UNovelChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UNovelChapter _item;
        final String _tmpNovel_id;
        _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
        final String _tmpEpisode_id;
        _tmpEpisode_id = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final Map<String, String> _tmpOther;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOther);
        }
        _tmpOther = __hashMapConverters.stringToObject(_tmp);
        _item = new UNovelChapter(_tmpNovel_id,_tmpEpisode_id,_tmpTitle,_tmpAuthor,_tmpLock,_tmpOrder,_tmpStatus,_tmpCover_url,_tmpDesc,_tmpResUrl,_tmpOther);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConsume(_cursor.getInt(_cursorIndexOfConsume));
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        _item.setVolume(_tmpVolume != 0);
        _item.setContentType(_cursor.getInt(_cursorIndexOfContentType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
