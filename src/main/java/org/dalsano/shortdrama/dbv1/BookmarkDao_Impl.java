/*
 * Implements BookmarkDao on a Room database for the bookmarks table. Writes go through three
 * adapter objects built once in the constructor. Reads run SQL and map each cursor row into a
 * Bookmark. Insert, delete and update each wrap their adapter call in one transaction, so a batch
 * is committed or rolled back as a whole. getAll, getByBook and search read synchronously and
 * release their pooled query when done. flowAll instead returns a Flow that reruns the same bound
 * query each time Room reports that the bookmarks table changed.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Shared database handle; every query and transaction in this class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call; it binds all eleven columns and replaces a
   * conflicting row.
   */
  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  /**
   * Matches rows by readTime only, so delete needs just that field set on each Bookmark passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  /**
   * Rewrites every column of the row whose readTime equals the entity's readTime.
   */
  private final EntityDeletionOrUpdateAdapter<Bookmark> __updateAdapterOfBookmark;

  /**
   * Each adapter is a shared statement that Room compiles on first use and then reuses, so
   * building all three here costs little until the first write.
   */
  public BookmarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new BookmarkInsertionAdapter(__db);
    this.__deletionAdapterOfBookmark = new BookmarkDeletionAdapter(__db);
    this.__updateAdapterOfBookmark = new BookmarkUpdateAdapter(__db);
  }

  @Override
  public void delete(final Bookmark... bookmark) {
    // Fails fast if a suspending Room transaction is open and this blocking call runs outside its
    // coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per element. An empty array deletes nothing, and a Bookmark whose readTime
      // matches no row is skipped without error.
      __deletionAdapterOfBookmark.handleMultiple(bookmark);
      // Reached only if every delete succeeded; if any one throws, endTransaction in the finally
      // block rolls back the earlier ones too.
      __db.setTransactionSuccessful();
    } finally {
      // Must run even on failure, because it closes the transaction this thread opened.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Bookmark... bookmark) {
    // Same guard as delete: a blocking write must not run outside an open suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs INSERT OR REPLACE for each element, so inserting a Bookmark that conflicts with a
      // stored row overwrites that row instead of throwing.
      __insertionAdapterOfBookmark.insert(bookmark);
      // Same all-or-nothing rule as delete: one failing element undoes the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Bookmark> getAll() {
    // The select list names each column explicitly, in the order the fixed indices below rely on;
    // reordering it means renumbering them.
    final String _sql = "select `bookmarks`.`readTime` AS `readTime`, `bookmarks`.`novelId` AS `novelId`, `bookmarks`.`readoffset` AS `readoffset`, `bookmarks`.`bookName` AS `bookName`, `bookmarks`.`bookAuthor` AS `bookAuthor`, `bookmarks`.`bookText` AS `bookText`, `bookmarks`.`content` AS `content`, `bookmarks`.`chapterId` AS `chapterId`, `bookmarks`.`chapterName` AS `chapterName`, `bookmarks`.`chapterIdx` AS `chapterIdx`, `bookmarks`.`chapterJson` AS `chapterJson` from bookmarks";
    // Takes a pooled query with zero bind arguments; it must be released in the finally block to
    // return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false and no cancellation signal, the cursor reads the result directly and
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are hard-coded rather than looked up by name because the explicit select list
      // above fixes them.
      final int _cursorIndexOfReadTime = 0;
      final int _cursorIndexOfNovelId = 1;
      final int _cursorIndexOfReadoffset = 2;
      final int _cursorIndexOfBookName = 3;
      final int _cursorIndexOfBookAuthor = 4;
      final int _cursorIndexOfBookText = 5;
      final int _cursorIndexOfContent = 6;
      final int _cursorIndexOfChapterId = 7;
      final int _cursorIndexOfChapterName = 8;
      final int _cursorIndexOfChapterIdx = 9;
      final int _cursorIndexOfChapterJson = 10;
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final long _tmpReadTime;
        // readTime is read as a long; delete and update later use this same value as the row's
        // match key.
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final String _tmpNovelId;
        _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        final int _tmpReadoffset;
        _tmpReadoffset = _cursor.getInt(_cursorIndexOfReadoffset);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final int _tmpChapterIdx;
        _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx);
        final String _tmpChapterJson;
        // chapterJson is the only column read as nullable, matching the insertion adapter, which
        // binds NULL only for it.
        if (_cursor.isNull(_cursorIndexOfChapterJson)) {
          _tmpChapterJson = null;
        } else {
          _tmpChapterJson = _cursor.getString(_cursorIndexOfChapterJson);
        }
        // Argument order must match the Bookmark constructor: readTime, novelId, readoffset, the
        // three book fields, content, the three chapter fields, then chapterJson.
        _item = new Bookmark(_tmpReadTime,_tmpNovelId,_tmpReadoffset,_tmpBookName,_tmpBookAuthor,_tmpBookText,_tmpContent,_tmpChapterId,_tmpChapterName,_tmpChapterIdx,_tmpChapterJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or exception, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Bookmark>> flowAll(final String novelId) {
    final String _sql = "SELECT * FROM bookmarks WHERE novelId = ?";
    // Acquired and bound once here; every emission of the Flow reuses this statement with this
    // novelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    // createFlow runs the callable when the Flow is collected and again whenever Room invalidates
    // the bookmarks table. The false flag means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bookmarks"}, new Callable<List<Bookmark>>() {
      @Override
      @NonNull
      public List<Bookmark> call() throws Exception {
        // Runs once per emission; the cursor is closed after each run while the statement stays
        // held for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * leaves their order to the table
          // definition; a missing column makes the lookup throw.
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novelId");
          final int _cursorIndexOfReadoffset = CursorUtil.getColumnIndexOrThrow(_cursor, "readoffset");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
          final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIdx");
          final int _cursorIndexOfChapterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterJson");
          // A novelId with no bookmarks emits an empty list.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bookmark _item;
            final long _tmpReadTime;
            _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
            final String _tmpNovelId;
            _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
            final int _tmpReadoffset;
            _tmpReadoffset = _cursor.getInt(_cursorIndexOfReadoffset);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            final String _tmpBookText;
            _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpChapterId;
            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            final int _tmpChapterIdx;
            _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx);
            final String _tmpChapterJson;
            if (_cursor.isNull(_cursorIndexOfChapterJson)) {
              _tmpChapterJson = null;
            } else {
              _tmpChapterJson = _cursor.getString(_cursorIndexOfChapterJson);
            }
            _item = new Bookmark(_tmpReadTime,_tmpNovelId,_tmpReadoffset,_tmpBookName,_tmpBookAuthor,_tmpBookText,_tmpContent,_tmpChapterId,_tmpChapterName,_tmpChapterIdx,_tmpChapterJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every emission, so it is only released with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row whose readTime equals this bookmark's readTime; if no row matches,
      // nothing changes and no error is raised.
      __updateAdapterOfBookmark.handle(bookmark);
      // Commits only when handle returned normally; a constraint conflict under OR ABORT surfaces
      // as an exception and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Bookmark> getByBook(final String novelId) {
    // Unlike flowAll, the result is sorted by chapterIdx ascending; SQL leaves the order of
    // bookmarks with equal chapterIdx unspecified.
    final String _sql = "select * from bookmarks \n"
            + "        where novelId = ? \n"
            + "        order by chapterIdx";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    __db.assertNotSuspendingTransaction();
    // Same direct, uncancellable read as getAll, but with novelId bound to the single placeholder.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novelId");
      final int _cursorIndexOfReadoffset = CursorUtil.getColumnIndexOrThrow(_cursor, "readoffset");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIdx");
      final int _cursorIndexOfChapterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterJson");
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final String _tmpNovelId;
        _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        final int _tmpReadoffset;
        _tmpReadoffset = _cursor.getInt(_cursorIndexOfReadoffset);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final int _tmpChapterIdx;
        _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx);
        final String _tmpChapterJson;
        if (_cursor.isNull(_cursorIndexOfChapterJson)) {
          _tmpChapterJson = null;
        } else {
          _tmpChapterJson = _cursor.getString(_cursorIndexOfChapterJson);
        }
        _item = new Bookmark(_tmpReadTime,_tmpNovelId,_tmpReadoffset,_tmpBookName,_tmpBookAuthor,_tmpBookText,_tmpContent,_tmpChapterId,_tmpChapterName,_tmpChapterIdx,_tmpChapterJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bookmark> search(final String novelId, final String keyword) {
    // Each LIKE wraps the keyword in %, so it matches anywhere in the text. For example, keyword
    // "rain" matches chapterName "The Rain Falls", because SQLite LIKE ignores ASCII case by
    // default. A % or _ inside the keyword still acts as a wildcard.
    final String _sql = "SELECT * FROM bookmarks \n"
            + "        where novelId = ? \n"
            + "        and (chapterName like '%'||?||'%' or content like '%'||?||'%')\n"
            + "        order by chapterIdx";
    // Three placeholders: novelId, then the keyword once for each LIKE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, novelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyword);
    _argIndex = 3;
    // The keyword is bound a second time because each ? is a separate parameter; left unbound it
    // would be NULL, and a LIKE against NULL never matches.
    _statement.bindString(_argIndex, keyword);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novelId");
      final int _cursorIndexOfReadoffset = CursorUtil.getColumnIndexOrThrow(_cursor, "readoffset");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuthor");
      final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookText");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIdx");
      final int _cursorIndexOfChapterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterJson");
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final String _tmpNovelId;
        _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        final int _tmpReadoffset;
        _tmpReadoffset = _cursor.getInt(_cursorIndexOfReadoffset);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        final String _tmpBookText;
        _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        final int _tmpChapterIdx;
        _tmpChapterIdx = _cursor.getInt(_cursorIndexOfChapterIdx);
        final String _tmpChapterJson;
        if (_cursor.isNull(_cursorIndexOfChapterJson)) {
          _tmpChapterJson = null;
        } else {
          _tmpChapterJson = _cursor.getString(_cursorIndexOfChapterJson);
        }
        _item = new Bookmark(_tmpReadTime,_tmpNovelId,_tmpReadoffset,_tmpBookName,_tmpBookAuthor,_tmpBookText,_tmpContent,_tmpChapterId,_tmpChapterName,_tmpChapterIdx,_tmpChapterJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room calls this to find the type converters the DAO needs; none are listed because every
   * column maps to a plain long, int or String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
