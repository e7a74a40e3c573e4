/*
 * Reads and writes rows of the t_dramas table through one RoomDatabase, turning each row's 25
 * columns into a DramaInfo object. The write methods (insert, delete, clearAllFavs,
 * upPlayProgress) run synchronously, each inside its own database transaction. The one-shot reads
 * run their query on the caller's thread and return the mapped result at once. The flow* methods
 * instead hand a Callable to CoroutinesRoom, which re-runs the query whenever t_dramas is reported
 * as written. Reads whose SQL names every column map results by fixed position, while SELECT *
 * reads first look each column position up by name.
 */
package org.dalsano.shortdrama.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DramaDao on top of the RoomDatabase given to the constructor. The only state is that
 * database plus four helper objects built once in the constructor; each call acquires its own
 * query object and cursor, and releases or closes them before returning, except in the flows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DramaDao_Impl implements DramaDao {
  // The database used by every query, transaction and flow below; it is fixed at construction and
  // also handed out by getDatabase.
  private final RoomDatabase __db;

  // Writes DramaInfo objects as rows; insert passes it the whole varargs array, so every element
  // is written inside the single transaction that insert opens.
  private final EntityInsertionAdapter<DramaInfo> __insertionAdapterOfDramaInfo;

  // Used by delete; handleMultiple runs this adapter's statement once for each element of the
  // array it receives.
  private final EntityDeletionOrUpdateAdapter<DramaInfo> __deletionAdapterOfDramaInfo;

  // Reusable statement behind clearAllFavs; it is acquired and released around each call, so the
  // SQL is not compiled again on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearAllFavs;

  // Reusable statement behind upPlayProgress, holding two placeholders that the method fills with
  // the progress value first and the id second.
  private final SharedSQLiteStatement __preparedStmtOfUpPlayProgress;

  // Builds both adapters and both shared statements from the same database instance, so every
  // write made through this object targets the database also returned by getDatabase.
  public DramaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter objects keep a reference to the database so they can compile their statements
    // against it when first used.
    this.__insertionAdapterOfDramaInfo = new DramaDaoImplClosure(__db);
    this.__deletionAdapterOfDramaInfo = new DramaDaoImplClosure2(__db);
    // The two SharedSQLiteStatement helpers are created here but compiled only when acquire is
    // first called on them.
    this.__preparedStmtOfClearAllFavs = new DramaDaoImplClosure3(__db);
    this.__preparedStmtOfUpPlayProgress = new DramaDaoImplClosure4(__db);
  }

  // Static access to the database of the given DAO.
  public static RoomDatabase getDatabase(DramaDao_Impl impl) {
    // Returns the exact object passed to the constructor; passing a null impl throws a
    // NullPointerException on this field access.
    return impl.__db;
  }

  // Inserts every given DramaInfo within one transaction. If the adapter throws on any element,
  // endTransaction runs without the success mark and rolls back the rows already written by the
  // same call. An empty array still opens and commits a transaction that writes nothing.
  @Override
  public void insert(final DramaInfo... infos) {
    // Room throws here when this blocking call is made from inside a suspending (coroutine)
    // transaction, which blocking DAO calls must not be mixed with; the same check opens every
    // blocking method in this class.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the try block, so if beginTransaction itself throws there
    // is nothing to end in the finally block.
    __db.beginTransaction();
    try {
      // The adapter binds each object's fields to its insert statement and executes the statement
      // once per element, in array order.
      __insertionAdapterOfDramaInfo.insert(infos);
      // Reached only after every element was written; without this mark, endTransaction rolls the
      // whole batch back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed; after a failure
      // the exception still propagates to the caller once the rollback is done.
      __db.endTransaction();
    }
  }

  // Removes the rows matching the given objects, all inside one transaction. The count that
  // handleMultiple returns is discarded, so callers get no signal of how many rows were affected,
  // and zero matches is not an error.
  @Override
  public void delete(final DramaInfo... infos) {
    // Same guard as in insert: a blocking delete must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the statement once per element; a failure part-way through stops the loop, and the
      // rollback in the finally block undoes the elements already handled in this call.
      __deletionAdapterOfDramaInfo.handleMultiple(infos);
      // Without this mark, reaching endTransaction would roll back every deletion made in the
      // call.
      __db.setTransactionSuccessful();
    } finally {
      // Commits the deletions if the success mark was set, otherwise rolls them back, and closes
      // the transaction either way.
      __db.endTransaction();
    }
  }

  // Runs the shared statement built in the constructor once, inside its own transaction. The
  // affected-row count from executeUpdateDelete is not returned, so the caller cannot tell how
  // many rows changed.
  @Override
  public void clearAllFavs() {
    // The guard runs before the statement is acquired, so a call made inside a suspending
    // transaction fails without taking a statement from the pool.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the outer finally block, so the
    // statement goes back for reuse whether the update succeeds, the update fails, or the
    // transaction calls themselves throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllFavs.acquire();
    try {
      // The transaction is nested inside the try block that releases the statement, so each
      // failure path still reaches the release.
      __db.beginTransaction();
      try {
        // Executes with no bound arguments; whatever the statement's SQL changes is committed only
        // if the next line is reached.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets later calls of clearAllFavs reuse the compiled statement instead of
      // compiling a new one.
      __preparedStmtOfClearAllFavs.release(_stmt);
    }
  }

  // Writes one progress value for one drama id through the shared statement, inside its own
  // transaction. Example: upPlayProgress(7, 125000) binds 125000 to the first placeholder and 7 to
  // the second, then executes. The affected-row count is discarded, so an id with no matching row
  // is not reported.
  @Override
  public void upPlayProgress(final int id, final long progress) {
    // Checked before anything is acquired or bound, so a call made in the wrong context leaves the
    // shared statement untouched.
    __db.assertNotSuspendingTransaction();
    // A shared statement keeps its compiled SQL between calls; binding fresh values on every call
    // replaces the ones left from the previous call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpPlayProgress.acquire();
    // Placeholders are numbered from 1, and the statement's SQL must list the progress placeholder
    // before the id placeholder for these two bindings to line up.
    _stmt.bindLong(1, progress);
    // The int id is widened to long for bindLong; every int value fits without change.
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        // The update becomes visible to other readers only when endTransaction commits it after
        // the success mark below.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared helper even if the update or the transaction threw, so
      // a later call can acquire it again.
      __preparedStmtOfUpPlayProgress.release(_stmt);
    }
  }

  // Returns the first row whose id equals the argument, or null when no row matches. The limit 1
  // in the SQL keeps at most one row even if several rows shared the same id.
  @Override
  public DramaInfo dramaInfo(final int id) {
    // Uses SELECT *, so column positions follow the table's own layout and are resolved by name
    // below, unlike the queries that list every column.
    final String _sql = "SELECT * FROM t_dramas WHERE id = ? limit 1";
    // Takes a pooled query object sized for one argument; release in the finally block hands it
    // back once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The index starts at 1 to match the single ? in the SQL; the int id is bound as a long.
    _statement.bindLong(_argIndex, id);
    // The guard sits after binding but before the query, so a call made in the wrong context never
    // opens a cursor.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one, and the null means the
    // query cannot be cancelled; the cursor must therefore be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * each of the 25 column positions is looked up by name; getColumnIndexOrThrow
      // throws IllegalArgumentException when the table lacks any of these columns, before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_drama_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_episodes");
      final int _cursorIndexOfIscompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "iscompleted");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfPaidChapterStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_chapter_start_id");
      final int _cursorIndexOfEpisodeDataUpdateby = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data_updateby");
      final int _cursorIndexOfYtCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "yt_cover_url");
      final int _cursorIndexOfEpisodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data");
      final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
      final int _cursorIndexOfLastWatchEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeId");
      final int _cursorIndexOfLastWatchPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchPosition");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      // The column is named groupId while the setter is setGroup; a rename on either side must
      // keep this pairing intact.
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfFavFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "favFlag");
      final int _cursorIndexOfFollows = CursorUtil.getColumnIndexOrThrow(_cursor, "follows");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newFlag");
      final int _cursorIndexOfLastWatchEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeTitle");
      final int _cursorIndexOfGuessLike = CursorUtil.getColumnIndexOrThrow(_cursor, "guess_like");
      final int _cursorIndexOfSubTitleAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleAddTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Assigned exactly once on each branch below: a filled DramaInfo when a row came back, null
      // otherwise.
      final DramaInfo _result;
      // moveToFirst returns false on an empty result, which is how an unknown id turns into a null
      // return rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = new DramaInfo();
        // id is read with no null check; the value bound for the lookup has to equal it for the
        // row to have matched at all.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSource_drama_id;
        // Text columns are tested with isNull first, so a SQL NULL reaches the setter as a Java
        // null instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfSourceDramaId)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(_cursorIndexOfSourceDramaId);
        }
        _result.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _result.setIntroduction(_tmpIntroduction);
        // Integer columns are read without a null check; what getInt yields for a SQL NULL depends
        // on the Cursor implementation, since the Cursor contract leaves it undefined.
        _result.setTotal_episodes(_cursor.getInt(_cursorIndexOfTotalEpisodes));
        // iscompleted is stored as a plain int here, not converted to a boolean the way favFlag is
        // further down.
        _result.setIscompleted(_cursor.getInt(_cursorIndexOfIscompleted));
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        _result.setPaid_chapter_start_id(_cursor.getInt(_cursorIndexOfPaidChapterStartId));
        // Columns read with getLong keep their full 64-bit value; reading them with getInt would
        // truncate anything outside the int range, for example 3000000000.
        _result.setEpisode_data_updateby(_cursor.getLong(_cursorIndexOfEpisodeDataUpdateby));
        final String _tmpYt_cover_url;
        if (_cursor.isNull(_cursorIndexOfYtCoverUrl)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(_cursorIndexOfYtCoverUrl);
        }
        _result.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        if (_cursor.isNull(_cursorIndexOfEpisodeData)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(_cursorIndexOfEpisodeData);
        }
        _result.setEpisode_data(_tmpEpisode_data);
        _result.setLastUpdateBy(_cursor.getLong(_cursorIndexOfLastUpdateBy));
        _result.setLastWatchEpisodeId(_cursor.getInt(_cursorIndexOfLastWatchEpisodeId));
        _result.setLastWatchPosition(_cursor.getLong(_cursorIndexOfLastWatchPosition));
        _result.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
        // The groupId column is read as a long and passed to setGroup.
        _result.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        final boolean _tmpFavFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavFlag);
        // favFlag is stored as an integer and any non-zero value counts as true: 1 gives true, 0
        // gives false, and 2 would also give true.
        _tmpFavFlag = _tmp != 0;
        _result.setFavFlag(_tmpFavFlag);
        _result.setFollows(_cursor.getInt(_cursorIndexOfFollows));
        _result.setQuality(_cursor.getInt(_cursorIndexOfQuality));
        // newFlag is read as a long and stored unchanged; unlike favFlag it is not turned into a
        // boolean.
        _result.setNewFlag(_cursor.getLong(_cursorIndexOfNewFlag));
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfLastWatchEpisodeTitle)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(_cursorIndexOfLastWatchEpisodeTitle);
        }
        _result.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(_cursorIndexOfGuessLike)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(_cursorIndexOfGuessLike);
        }
        _result.setGuess_like(_tmpGuess_like);
        _result.setSubTitleAddTime(_cursor.getLong(_cursorIndexOfSubTitleAddTime));
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
      } else {
        // No row matched, so the caller receives null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in the finally block frees the cursor even when a column lookup or a getter throws
      // partway through the mapping.
      _cursor.close();
      // Returns the query object to Room's pool only after the cursor is closed; the query object
      // must not be used again after this.
      _statement.release();
    }
  }

  // Returns every drama whose episode_data is either SQL NULL or the empty string, as an empty
  // list when none qualify. Both tests are needed: NULL is never equal to '' in SQL, so dropping
  // either clause would miss one kind of row.
  @Override
  public List<DramaInfo> emptyEpisodes() {
    // Names all 25 columns in a fixed order with aliases, so the loop below reads them by position
    // 0 to 24 without any name lookup; adding, removing or reordering a column here shifts every
    // index that follows it.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas WHERE episode_data IS NULL OR episode_data = ''";
    // Zero arguments, because the filter uses only literal values and binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guarded like every other blocking read, since the query runs synchronously on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not have to grow while filling; a count of zero
      // gives an empty list, never null.
      final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
      // A fresh cursor sits before its first row, so the first moveToNext lands on row one and the
      // loop stops after the last row; every pass builds a new DramaInfo.
      while(_cursor.moveToNext()) {
        final DramaInfo _item;
        _item = new DramaInfo();
        final int _tmpId;
        // Position 0 is id, matching the first entry of the column list above; each following
        // getter uses the next position in that list.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpSource_drama_id;
        if (_cursor.isNull(1)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(1);
        }
        _item.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(3)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(3);
        }
        _item.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(4)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(4);
        }
        _item.setIntroduction(_tmpIntroduction);
        final int _tmpTotal_episodes;
        _tmpTotal_episodes = _cursor.getInt(5);
        _item.setTotal_episodes(_tmpTotal_episodes);
        final int _tmpIscompleted;
        _tmpIscompleted = _cursor.getInt(6);
        _item.setIscompleted(_tmpIscompleted);
        final String _tmpAuthor;
        if (_cursor.isNull(7)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(7);
        }
        _item.setAuthor(_tmpAuthor);
        final int _tmpPaid_chapter_start_id;
        _tmpPaid_chapter_start_id = _cursor.getInt(8);
        _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
        final long _tmpEpisode_data_updateby;
        _tmpEpisode_data_updateby = _cursor.getLong(9);
        _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
        final String _tmpYt_cover_url;
        if (_cursor.isNull(10)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(10);
        }
        _item.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        // For the rows this query returns, the branch tells the two cases apart: a NULL column
        // gives a null episode_data, while '' gives an empty Java string.
        if (_cursor.isNull(11)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(11);
        }
        _item.setEpisode_data(_tmpEpisode_data);
        final long _tmpLastUpdateBy;
        _tmpLastUpdateBy = _cursor.getLong(12);
        _item.setLastUpdateBy(_tmpLastUpdateBy);
        final int _tmpLastWatchEpisodeId;
        _tmpLastWatchEpisodeId = _cursor.getInt(13);
        _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
        final long _tmpLastWatchPosition;
        _tmpLastWatchPosition = _cursor.getLong(14);
        _item.setLastWatchPosition(_tmpLastWatchPosition);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(15);
        _item.setLastTime(_tmpLastTime);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(16);
        _item.setGroup(_tmpGroup);
        final boolean _tmpFavFlag;
        final int _tmp;
        // Position 17 is favFlag; the non-zero test below turns it into the boolean that
        // setFavFlag expects.
        _tmp = _cursor.getInt(17);
        _tmpFavFlag = _tmp != 0;
        _item.setFavFlag(_tmpFavFlag);
        final int _tmpFollows;
        _tmpFollows = _cursor.getInt(18);
        _item.setFollows(_tmpFollows);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(19);
        _item.setQuality(_tmpQuality);
        final long _tmpNewFlag;
        _tmpNewFlag = _cursor.getLong(20);
        _item.setNewFlag(_tmpNewFlag);
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(21)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(21);
        }
        _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(22)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(22);
        }
        _item.setGuess_like(_tmpGuess_like);
        final long _tmpSubTitleAddTime;
        _tmpSubTitleAddTime = _cursor.getLong(23);
        _item.setSubTitleAddTime(_tmpSubTitleAddTime);
        final String _tmpTags;
        if (_cursor.isNull(24)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(24);
        }
        _item.setTags(_tmpTags);
        // Rows are appended in cursor order; the SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run even if the mapping loop throws, so neither the cursor nor the
      // pooled query object is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as dramaInfo with the added test favFlag = 1. It returns null both when the id is
  // absent and when the row exists but is not marked as a favourite, so a null cannot tell those
  // two cases apart.
  @Override
  public DramaInfo favDrama(final int id) {
    // Because the match requires the stored value to equal 1, any non-null result comes back with
    // favFlag true.
    final String _sql = "SELECT * FROM t_dramas WHERE id = ? and favFlag = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single id argument fills the first placeholder; favFlag is compared with a literal, so
    // it needs no binding.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in dramaInfo, SELECT * forces every column position to be resolved by name before rows
      // are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_drama_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_episodes");
      final int _cursorIndexOfIscompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "iscompleted");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfPaidChapterStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_chapter_start_id");
      final int _cursorIndexOfEpisodeDataUpdateby = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data_updateby");
      final int _cursorIndexOfYtCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "yt_cover_url");
      final int _cursorIndexOfEpisodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data");
      final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
      final int _cursorIndexOfLastWatchEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeId");
      final int _cursorIndexOfLastWatchPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchPosition");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfFavFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "favFlag");
      final int _cursorIndexOfFollows = CursorUtil.getColumnIndexOrThrow(_cursor, "follows");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newFlag");
      final int _cursorIndexOfLastWatchEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeTitle");
      final int _cursorIndexOfGuessLike = CursorUtil.getColumnIndexOrThrow(_cursor, "guess_like");
      final int _cursorIndexOfSubTitleAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleAddTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final DramaInfo _result;
      // An empty result, from an unknown id or from a row that is not a favourite, falls through
      // to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new DramaInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSource_drama_id;
        if (_cursor.isNull(_cursorIndexOfSourceDramaId)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(_cursorIndexOfSourceDramaId);
        }
        _result.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _result.setIntroduction(_tmpIntroduction);
        _result.setTotal_episodes(_cursor.getInt(_cursorIndexOfTotalEpisodes));
        _result.setIscompleted(_cursor.getInt(_cursorIndexOfIscompleted));
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        _result.setPaid_chapter_start_id(_cursor.getInt(_cursorIndexOfPaidChapterStartId));
        _result.setEpisode_data_updateby(_cursor.getLong(_cursorIndexOfEpisodeDataUpdateby));
        final String _tmpYt_cover_url;
        if (_cursor.isNull(_cursorIndexOfYtCoverUrl)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(_cursorIndexOfYtCoverUrl);
        }
        _result.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        if (_cursor.isNull(_cursorIndexOfEpisodeData)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(_cursorIndexOfEpisodeData);
        }
        _result.setEpisode_data(_tmpEpisode_data);
        _result.setLastUpdateBy(_cursor.getLong(_cursorIndexOfLastUpdateBy));
        _result.setLastWatchEpisodeId(_cursor.getInt(_cursorIndexOfLastWatchEpisodeId));
        _result.setLastWatchPosition(_cursor.getLong(_cursorIndexOfLastWatchPosition));
        _result.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
        _result.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        final boolean _tmpFavFlag;
        final int _tmp;
        // For a row that passed the favFlag = 1 filter this reads 1, so the flag is always set to
        // true here.
        _tmp = _cursor.getInt(_cursorIndexOfFavFlag);
        _tmpFavFlag = _tmp != 0;
        _result.setFavFlag(_tmpFavFlag);
        _result.setFollows(_cursor.getInt(_cursorIndexOfFollows));
        _result.setQuality(_cursor.getInt(_cursorIndexOfQuality));
        _result.setNewFlag(_cursor.getLong(_cursorIndexOfNewFlag));
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfLastWatchEpisodeTitle)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(_cursorIndexOfLastWatchEpisodeTitle);
        }
        _result.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(_cursorIndexOfGuessLike)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(_cursorIndexOfGuessLike);
        }
        _result.setGuess_like(_tmpGuess_like);
        _result.setSubTitleAddTime(_cursor.getLong(_cursorIndexOfSubTitleAddTime));
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
      } else {
        // The null result covers both a missing row and a row that is not a favourite.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits the whole table as a list, then re-runs the query and emits again
  // each time Room reports a write to t_dramas. The false argument means each run is not wrapped
  // in a transaction.
  @Override
  public Flow<List<DramaInfo>> flowAll() {
    // Same explicit column list as emptyEpisodes but without a filter, so the positional reads
    // below rely on the same order.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas";
    // Acquired once when the flow is built and shared by every run of call(), so it is not
    // released after each query but only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for invalidation; a query that also read another
    // table would need that table listed here for writes to it to trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_dramas"}, new Callable<List<DramaInfo>>() {
      @Override
      @NonNull
      public List<DramaInfo> call() throws Exception {
        // Unlike the blocking reads, call() neither asserts the transaction state nor releases the
        // statement; it only closes its own cursor, because the same statement must serve the next
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each run builds a new list, so a list already emitted is not changed by later runs.
          final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
          // The loop body maps positions 0 to 24 exactly as emptyEpisodes does; both must change
          // together if the column list changes.
          while(_cursor.moveToNext()) {
            final DramaInfo _item;
            _item = new DramaInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpSource_drama_id;
            if (_cursor.isNull(1)) {
              _tmpSource_drama_id = null;
            } else {
              _tmpSource_drama_id = _cursor.getString(1);
            }
            _item.setSource_drama_id(_tmpSource_drama_id);
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover_url;
            if (_cursor.isNull(3)) {
              _tmpCover_url = null;
            } else {
              _tmpCover_url = _cursor.getString(3);
            }
            _item.setCover_url(_tmpCover_url);
            final String _tmpIntroduction;
            if (_cursor.isNull(4)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(4);
            }
            _item.setIntroduction(_tmpIntroduction);
            final int _tmpTotal_episodes;
            _tmpTotal_episodes = _cursor.getInt(5);
            _item.setTotal_episodes(_tmpTotal_episodes);
            final int _tmpIscompleted;
            _tmpIscompleted = _cursor.getInt(6);
            _item.setIscompleted(_tmpIscompleted);
            final String _tmpAuthor;
            if (_cursor.isNull(7)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(7);
            }
            _item.setAuthor(_tmpAuthor);
            final int _tmpPaid_chapter_start_id;
            _tmpPaid_chapter_start_id = _cursor.getInt(8);
            _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
            final long _tmpEpisode_data_updateby;
            _tmpEpisode_data_updateby = _cursor.getLong(9);
            _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
            final String _tmpYt_cover_url;
            if (_cursor.isNull(10)) {
              _tmpYt_cover_url = null;
            } else {
              _tmpYt_cover_url = _cursor.getString(10);
            }
            _item.setYt_cover_url(_tmpYt_cover_url);
            final String _tmpEpisode_data;
            if (_cursor.isNull(11)) {
              _tmpEpisode_data = null;
            } else {
              _tmpEpisode_data = _cursor.getString(11);
            }
            _item.setEpisode_data(_tmpEpisode_data);
            final long _tmpLastUpdateBy;
            _tmpLastUpdateBy = _cursor.getLong(12);
            _item.setLastUpdateBy(_tmpLastUpdateBy);
            final int _tmpLastWatchEpisodeId;
            _tmpLastWatchEpisodeId = _cursor.getInt(13);
            _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
            final long _tmpLastWatchPosition;
            _tmpLastWatchPosition = _cursor.getLong(14);
            _item.setLastWatchPosition(_tmpLastWatchPosition);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(15);
            _item.setLastTime(_tmpLastTime);
            final long _tmpGroup;
            _tmpGroup = _cursor.getLong(16);
            _item.setGroup(_tmpGroup);
            final boolean _tmpFavFlag;
            final int _tmp;
            _tmp = _cursor.getInt(17);
            _tmpFavFlag = _tmp != 0;
            _item.setFavFlag(_tmpFavFlag);
            final int _tmpFollows;
            _tmpFollows = _cursor.getInt(18);
            _item.setFollows(_tmpFollows);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(19);
            _item.setQuality(_tmpQuality);
            final long _tmpNewFlag;
            _tmpNewFlag = _cursor.getLong(20);
            _item.setNewFlag(_tmpNewFlag);
            final String _tmpLastWatchEpisodeTitle;
            if (_cursor.isNull(21)) {
              _tmpLastWatchEpisodeTitle = null;
            } else {
              _tmpLastWatchEpisodeTitle = _cursor.getString(21);
            }
            _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
            final String _tmpGuess_like;
            if (_cursor.isNull(22)) {
              _tmpGuess_like = null;
            } else {
              _tmpGuess_like = _cursor.getString(22);
            }
            _item.setGuess_like(_tmpGuess_like);
            final long _tmpSubTitleAddTime;
            _tmpSubTitleAddTime = _cursor.getLong(23);
            _item.setSubTitleAddTime(_tmpSubTitleAddTime);
            final String _tmpTags;
            if (_cursor.isNull(24)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(24);
            }
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          // The returned list is never null; an empty table gives an empty list, which the flow
          // emits like any other result.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired for the next time the
          // flow runs the query.
          _cursor.close();
        }
      }

      // Releases the shared statement only when this Callable is reclaimed by the garbage
      // collector, since no earlier point is known to be the flow's last query.
      @Override
      protected void finalize() {
        // After this runs, the query object returns to the pool and must not be used by any later
        // call().
        _statement.release();
      }
    });
  }

  // Emits the rows with favFlag = 1 and emits again after any write to t_dramas, including writes
  // that leave the favourite set unchanged, so collectors may receive equal lists one after
  // another.
  @Override
  public Flow<List<DramaInfo>> flowAllFavs() {
    // The explicit column list keeps the same 0-to-24 positions used by the mapping loop below.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas WHERE favFlag = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches t_dramas as a whole, so a write to a row that is not a favourite still causes a
    // re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_dramas"}, new Callable<List<DramaInfo>>() {
      @Override
      @NonNull
      public List<DramaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DramaInfo _item;
            _item = new DramaInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpSource_drama_id;
            if (_cursor.isNull(1)) {
              _tmpSource_drama_id = null;
            } else {
              _tmpSource_drama_id = _cursor.getString(1);
            }
            _item.setSource_drama_id(_tmpSource_drama_id);
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover_url;
            if (_cursor.isNull(3)) {
              _tmpCover_url = null;
            } else {
              _tmpCover_url = _cursor.getString(3);
            }
            _item.setCover_url(_tmpCover_url);
            final String _tmpIntroduction;
            if (_cursor.isNull(4)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(4);
            }
            _item.setIntroduction(_tmpIntroduction);
            final int _tmpTotal_episodes;
            _tmpTotal_episodes = _cursor.getInt(5);
            _item.setTotal_episodes(_tmpTotal_episodes);
            final int _tmpIscompleted;
            _tmpIscompleted = _cursor.getInt(6);
            _item.setIscompleted(_tmpIscompleted);
            final String _tmpAuthor;
            if (_cursor.isNull(7)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(7);
            }
            _item.setAuthor(_tmpAuthor);
            final int _tmpPaid_chapter_start_id;
            _tmpPaid_chapter_start_id = _cursor.getInt(8);
            _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
            final long _tmpEpisode_data_updateby;
            _tmpEpisode_data_updateby = _cursor.getLong(9);
            _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
            final String _tmpYt_cover_url;
            if (_cursor.isNull(10)) {
              _tmpYt_cover_url = null;
            } else {
              _tmpYt_cover_url = _cursor.getString(10);
            }
            _item.setYt_cover_url(_tmpYt_cover_url);
            final String _tmpEpisode_data;
            if (_cursor.isNull(11)) {
              _tmpEpisode_data = null;
            } else {
              _tmpEpisode_data = _cursor.getString(11);
            }
            _item.setEpisode_data(_tmpEpisode_data);
            final long _tmpLastUpdateBy;
            _tmpLastUpdateBy = _cursor.getLong(12);
            _item.setLastUpdateBy(_tmpLastUpdateBy);
            final int _tmpLastWatchEpisodeId;
            _tmpLastWatchEpisodeId = _cursor.getInt(13);
            _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
            final long _tmpLastWatchPosition;
            _tmpLastWatchPosition = _cursor.getLong(14);
            _item.setLastWatchPosition(_tmpLastWatchPosition);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(15);
            _item.setLastTime(_tmpLastTime);
            final long _tmpGroup;
            _tmpGroup = _cursor.getLong(16);
            _item.setGroup(_tmpGroup);
            final boolean _tmpFavFlag;
            final int _tmp;
            _tmp = _cursor.getInt(17);
            _tmpFavFlag = _tmp != 0;
            _item.setFavFlag(_tmpFavFlag);
            final int _tmpFollows;
            _tmpFollows = _cursor.getInt(18);
            _item.setFollows(_tmpFollows);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(19);
            _item.setQuality(_tmpQuality);
            final long _tmpNewFlag;
            _tmpNewFlag = _cursor.getLong(20);
            _item.setNewFlag(_tmpNewFlag);
            final String _tmpLastWatchEpisodeTitle;
            if (_cursor.isNull(21)) {
              _tmpLastWatchEpisodeTitle = null;
            } else {
              _tmpLastWatchEpisodeTitle = _cursor.getString(21);
            }
            _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
            final String _tmpGuess_like;
            if (_cursor.isNull(22)) {
              _tmpGuess_like = null;
            } else {
              _tmpGuess_like = _cursor.getString(22);
            }
            _item.setGuess_like(_tmpGuess_like);
            final long _tmpSubTitleAddTime;
            _tmpSubTitleAddTime = _cursor.getLong(23);
            _item.setSubTitleAddTime(_tmpSubTitleAddTime);
            final String _tmpTags;
            if (_cursor.isNull(24)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(24);
            }
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns whatever the interface's own default body produces, reached through its DefaultImpls
  // holder.
  @Override
  public Flow<List<DramaInfo>> flowByGroup(final long groupId) {
    // Passes this object in as the receiver, so that default body can call the other methods of
    // this DAO.
    return DramaDao.DefaultImpls.flowByGroup(this, groupId);
  }

  // Emits the favourite rows of one group and re-emits after each write to t_dramas. groupId is
  // bound once when the flow is built, so every later emission filters on that same value; a
  // different group needs a new flow.
  @Override
  public Flow<List<DramaInfo>> flowFavsByUserGroup(final long groupId) {
    // Uses SELECT * with one placeholder, which is why call() resolves the column positions by
    // name.
    final String _sql = "SELECT * FROM t_dramas WHERE favFlag = 1 and groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the flow exists, so the value stays fixed in the shared statement for the
    // flow's whole life.
    _statement.bindLong(_argIndex, groupId);
    // Only t_dramas is watched, the one table this query reads.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_dramas"}, new Callable<List<DramaInfo>>() {
      @Override
      @NonNull
      public List<DramaInfo> call() throws Exception {
        // Each run opens a new cursor over the same bound statement; the transaction check of the
        // blocking reads is not made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name lookups are repeated on every run because each run works on a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_drama_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfTotalEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_episodes");
          final int _cursorIndexOfIscompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "iscompleted");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfPaidChapterStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_chapter_start_id");
          final int _cursorIndexOfEpisodeDataUpdateby = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data_updateby");
          final int _cursorIndexOfYtCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "yt_cover_url");
          final int _cursorIndexOfEpisodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_data");
          final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
          final int _cursorIndexOfLastWatchEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeId");
          final int _cursorIndexOfLastWatchPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchPosition");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
          // Column groupId maps to setGroup, the same value the WHERE clause filtered on, so every
          // row in the list carries the requested group.
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFavFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "favFlag");
          final int _cursorIndexOfFollows = CursorUtil.getColumnIndexOrThrow(_cursor, "follows");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newFlag");
          final int _cursorIndexOfLastWatchEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchEpisodeTitle");
          final int _cursorIndexOfGuessLike = CursorUtil.getColumnIndexOrThrow(_cursor, "guess_like");
          final int _cursorIndexOfSubTitleAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleAddTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // Sized from the row count, so a group with no favourites gives an empty list rather
          // than null.
          final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DramaInfo _item;
            _item = new DramaInfo();
            final int _tmpId;
            // Values are read through the looked-up positions, so this mapping does not depend on
            // the table's physical column order.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSource_drama_id;
            if (_cursor.isNull(_cursorIndexOfSourceDramaId)) {
              _tmpSource_drama_id = null;
            } else {
              _tmpSource_drama_id = _cursor.getString(_cursorIndexOfSourceDramaId);
            }
            _item.setSource_drama_id(_tmpSource_drama_id);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover_url;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCover_url = null;
            } else {
              _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            _item.setCover_url(_tmpCover_url);
            final String _tmpIntroduction;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            }
            _item.setIntroduction(_tmpIntroduction);
            final int _tmpTotal_episodes;
            _tmpTotal_episodes = _cursor.getInt(_cursorIndexOfTotalEpisodes);
            _item.setTotal_episodes(_tmpTotal_episodes);
            final int _tmpIscompleted;
            _tmpIscompleted = _cursor.getInt(_cursorIndexOfIscompleted);
            _item.setIscompleted(_tmpIscompleted);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.setAuthor(_tmpAuthor);
            final int _tmpPaid_chapter_start_id;
            _tmpPaid_chapter_start_id = _cursor.getInt(_cursorIndexOfPaidChapterStartId);
            _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
            final long _tmpEpisode_data_updateby;
            _tmpEpisode_data_updateby = _cursor.getLong(_cursorIndexOfEpisodeDataUpdateby);
            _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
            final String _tmpYt_cover_url;
            if (_cursor.isNull(_cursorIndexOfYtCoverUrl)) {
              _tmpYt_cover_url = null;
            } else {
              _tmpYt_cover_url = _cursor.getString(_cursorIndexOfYtCoverUrl);
            }
            _item.setYt_cover_url(_tmpYt_cover_url);
            final String _tmpEpisode_data;
            if (_cursor.isNull(_cursorIndexOfEpisodeData)) {
              _tmpEpisode_data = null;
            } else {
              _tmpEpisode_data = _cursor.getString(_cursorIndexOfEpisodeData);
            }
            _item.setEpisode_data(_tmpEpisode_data);
            final long _tmpLastUpdateBy;
            _tmpLastUpdateBy = _cursor.getLong(_cursorIndexOfLastUpdateBy);
            _item.setLastUpdateBy(_tmpLastUpdateBy);
            final int _tmpLastWatchEpisodeId;
            _tmpLastWatchEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchEpisodeId);
            _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
            final long _tmpLastWatchPosition;
            _tmpLastWatchPosition = _cursor.getLong(_cursorIndexOfLastWatchPosition);
            _item.setLastWatchPosition(_tmpLastWatchPosition);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
            _item.setLastTime(_tmpLastTime);
            final long _tmpGroup;
            _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
            _item.setGroup(_tmpGroup);
            final boolean _tmpFavFlag;
            final int _tmp;
            // The WHERE clause keeps only favFlag = 1, so this reads 1 and the flag is set to true
            // for every row emitted.
            _tmp = _cursor.getInt(_cursorIndexOfFavFlag);
            _tmpFavFlag = _tmp != 0;
            _item.setFavFlag(_tmpFavFlag);
            final int _tmpFollows;
            _tmpFollows = _cursor.getInt(_cursorIndexOfFollows);
            _item.setFollows(_tmpFollows);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final long _tmpNewFlag;
            _tmpNewFlag = _cursor.getLong(_cursorIndexOfNewFlag);
            _item.setNewFlag(_tmpNewFlag);
            final String _tmpLastWatchEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfLastWatchEpisodeTitle)) {
              _tmpLastWatchEpisodeTitle = null;
            } else {
              _tmpLastWatchEpisodeTitle = _cursor.getString(_cursorIndexOfLastWatchEpisodeTitle);
            }
            _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
            final String _tmpGuess_like;
            if (_cursor.isNull(_cursorIndexOfGuessLike)) {
              _tmpGuess_like = null;
            } else {
              _tmpGuess_like = _cursor.getString(_cursorIndexOfGuessLike);
            }
            _item.setGuess_like(_tmpGuess_like);
            final long _tmpSubTitleAddTime;
            _tmpSubTitleAddTime = _cursor.getLong(_cursorIndexOfSubTitleAddTime);
            _item.setSubTitleAddTime(_tmpSubTitleAddTime);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that holds the bound groupId once the Callable is reclaimed; the
      // bound value is not used after this.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits favourites whose iscompleted is exactly 0. flowEndFavs covers exactly 1, so a row
  // holding any other iscompleted value appears in neither flow.
  @Override
  public Flow<List<DramaInfo>> flowNotEndFavs() {
    // Both conditions use literals, so the statement is acquired with zero arguments.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas WHERE  favFlag = 1 and iscompleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other flows, a write anywhere in t_dramas re-runs this query, even if only a row
    // outside this filter changed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_dramas"}, new Callable<List<DramaInfo>>() {
      @Override
      @NonNull
      public List<DramaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DramaInfo _item;
            _item = new DramaInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpSource_drama_id;
            if (_cursor.isNull(1)) {
              _tmpSource_drama_id = null;
            } else {
              _tmpSource_drama_id = _cursor.getString(1);
            }
            _item.setSource_drama_id(_tmpSource_drama_id);
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover_url;
            if (_cursor.isNull(3)) {
              _tmpCover_url = null;
            } else {
              _tmpCover_url = _cursor.getString(3);
            }
            _item.setCover_url(_tmpCover_url);
            final String _tmpIntroduction;
            if (_cursor.isNull(4)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(4);
            }
            _item.setIntroduction(_tmpIntroduction);
            final int _tmpTotal_episodes;
            _tmpTotal_episodes = _cursor.getInt(5);
            _item.setTotal_episodes(_tmpTotal_episodes);
            final int _tmpIscompleted;
            _tmpIscompleted = _cursor.getInt(6);
            _item.setIscompleted(_tmpIscompleted);
            final String _tmpAuthor;
            if (_cursor.isNull(7)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(7);
            }
            _item.setAuthor(_tmpAuthor);
            final int _tmpPaid_chapter_start_id;
            _tmpPaid_chapter_start_id = _cursor.getInt(8);
            _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
            final long _tmpEpisode_data_updateby;
            _tmpEpisode_data_updateby = _cursor.getLong(9);
            _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
            final String _tmpYt_cover_url;
            if (_cursor.isNull(10)) {
              _tmpYt_cover_url = null;
            } else {
              _tmpYt_cover_url = _cursor.getString(10);
            }
            _item.setYt_cover_url(_tmpYt_cover_url);
            final String _tmpEpisode_data;
            if (_cursor.isNull(11)) {
              _tmpEpisode_data = null;
            } else {
              _tmpEpisode_data = _cursor.getString(11);
            }
            _item.setEpisode_data(_tmpEpisode_data);
            final long _tmpLastUpdateBy;
            _tmpLastUpdateBy = _cursor.getLong(12);
            _item.setLastUpdateBy(_tmpLastUpdateBy);
            final int _tmpLastWatchEpisodeId;
            _tmpLastWatchEpisodeId = _cursor.getInt(13);
            _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
            final long _tmpLastWatchPosition;
            _tmpLastWatchPosition = _cursor.getLong(14);
            _item.setLastWatchPosition(_tmpLastWatchPosition);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(15);
            _item.setLastTime(_tmpLastTime);
            final long _tmpGroup;
            _tmpGroup = _cursor.getLong(16);
            _item.setGroup(_tmpGroup);
            final boolean _tmpFavFlag;
            final int _tmp;
            _tmp = _cursor.getInt(17);
            _tmpFavFlag = _tmp != 0;
            _item.setFavFlag(_tmpFavFlag);
            final int _tmpFollows;
            _tmpFollows = _cursor.getInt(18);
            _item.setFollows(_tmpFollows);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(19);
            _item.setQuality(_tmpQuality);
            final long _tmpNewFlag;
            _tmpNewFlag = _cursor.getLong(20);
            _item.setNewFlag(_tmpNewFlag);
            final String _tmpLastWatchEpisodeTitle;
            if (_cursor.isNull(21)) {
              _tmpLastWatchEpisodeTitle = null;
            } else {
              _tmpLastWatchEpisodeTitle = _cursor.getString(21);
            }
            _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
            final String _tmpGuess_like;
            if (_cursor.isNull(22)) {
              _tmpGuess_like = null;
            } else {
              _tmpGuess_like = _cursor.getString(22);
            }
            _item.setGuess_like(_tmpGuess_like);
            final long _tmpSubTitleAddTime;
            _tmpSubTitleAddTime = _cursor.getLong(23);
            _item.setSubTitleAddTime(_tmpSubTitleAddTime);
            final String _tmpTags;
            if (_cursor.isNull(24)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(24);
            }
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement shared by every run of this flow when the Callable is reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits favourites whose iscompleted is exactly 1 and re-emits after each write to t_dramas;
  // together with flowNotEndFavs it splits favourites by the values 0 and 1 only.
  @Override
  public Flow<List<DramaInfo>> flowEndFavs() {
    // Differs from the flowNotEndFavs SQL only in the iscompleted value, so the positional mapping
    // below is the same.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas WHERE favFlag = 1 and iscompleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"t_dramas"}, new Callable<List<DramaInfo>>() {
      @Override
      @NonNull
      public List<DramaInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DramaInfo _item;
            _item = new DramaInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpSource_drama_id;
            if (_cursor.isNull(1)) {
              _tmpSource_drama_id = null;
            } else {
              _tmpSource_drama_id = _cursor.getString(1);
            }
            _item.setSource_drama_id(_tmpSource_drama_id);
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover_url;
            if (_cursor.isNull(3)) {
              _tmpCover_url = null;
            } else {
              _tmpCover_url = _cursor.getString(3);
            }
            _item.setCover_url(_tmpCover_url);
            final String _tmpIntroduction;
            if (_cursor.isNull(4)) {
              _tmpIntroduction = null;
            } else {
              _tmpIntroduction = _cursor.getString(4);
            }
            _item.setIntroduction(_tmpIntroduction);
            final int _tmpTotal_episodes;
            _tmpTotal_episodes = _cursor.getInt(5);
            _item.setTotal_episodes(_tmpTotal_episodes);
            final int _tmpIscompleted;
            _tmpIscompleted = _cursor.getInt(6);
            _item.setIscompleted(_tmpIscompleted);
            final String _tmpAuthor;
            if (_cursor.isNull(7)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(7);
            }
            _item.setAuthor(_tmpAuthor);
            final int _tmpPaid_chapter_start_id;
            _tmpPaid_chapter_start_id = _cursor.getInt(8);
            _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
            final long _tmpEpisode_data_updateby;
            _tmpEpisode_data_updateby = _cursor.getLong(9);
            _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
            final String _tmpYt_cover_url;
            if (_cursor.isNull(10)) {
              _tmpYt_cover_url = null;
            } else {
              _tmpYt_cover_url = _cursor.getString(10);
            }
            _item.setYt_cover_url(_tmpYt_cover_url);
            final String _tmpEpisode_data;
            if (_cursor.isNull(11)) {
              _tmpEpisode_data = null;
            } else {
              _tmpEpisode_data = _cursor.getString(11);
            }
            _item.setEpisode_data(_tmpEpisode_data);
            final long _tmpLastUpdateBy;
            _tmpLastUpdateBy = _cursor.getLong(12);
            _item.setLastUpdateBy(_tmpLastUpdateBy);
            final int _tmpLastWatchEpisodeId;
            _tmpLastWatchEpisodeId = _cursor.getInt(13);
            _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
            final long _tmpLastWatchPosition;
            _tmpLastWatchPosition = _cursor.getLong(14);
            _item.setLastWatchPosition(_tmpLastWatchPosition);
            final long _tmpLastTime;
            _tmpLastTime = _cursor.getLong(15);
            _item.setLastTime(_tmpLastTime);
            final long _tmpGroup;
            _tmpGroup = _cursor.getLong(16);
            _item.setGroup(_tmpGroup);
            final boolean _tmpFavFlag;
            final int _tmp;
            _tmp = _cursor.getInt(17);
            _tmpFavFlag = _tmp != 0;
            _item.setFavFlag(_tmpFavFlag);
            final int _tmpFollows;
            _tmpFollows = _cursor.getInt(18);
            _item.setFollows(_tmpFollows);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(19);
            _item.setQuality(_tmpQuality);
            final long _tmpNewFlag;
            _tmpNewFlag = _cursor.getLong(20);
            _item.setNewFlag(_tmpNewFlag);
            final String _tmpLastWatchEpisodeTitle;
            if (_cursor.isNull(21)) {
              _tmpLastWatchEpisodeTitle = null;
            } else {
              _tmpLastWatchEpisodeTitle = _cursor.getString(21);
            }
            _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
            final String _tmpGuess_like;
            if (_cursor.isNull(22)) {
              _tmpGuess_like = null;
            } else {
              _tmpGuess_like = _cursor.getString(22);
            }
            _item.setGuess_like(_tmpGuess_like);
            final long _tmpSubTitleAddTime;
            _tmpSubTitleAddTime = _cursor.getLong(23);
            _item.setSubTitleAddTime(_tmpSubTitleAddTime);
            final String _tmpTags;
            if (_cursor.isNull(24)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(24);
            }
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other flows, the statement lives until the Callable is garbage-collected rather
      // than until one query finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the favFlag = 1 rows once, on the calling thread. It has the same filter as
  // flowAllFavs, but the statement is released as soon as this call ends.
  @Override
  public List<DramaInfo> getAllFav() {
    // The explicit column list lets the loop read every field by position instead of looking
    // columns up by name.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas where favFlag= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Must not be called from within a suspending transaction, the same rule as for every other
    // blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty list, never null, when no row is marked as a favourite.
      final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DramaInfo _item;
        _item = new DramaInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpSource_drama_id;
        if (_cursor.isNull(1)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(1);
        }
        _item.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(3)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(3);
        }
        _item.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(4)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(4);
        }
        _item.setIntroduction(_tmpIntroduction);
        final int _tmpTotal_episodes;
        _tmpTotal_episodes = _cursor.getInt(5);
        _item.setTotal_episodes(_tmpTotal_episodes);
        final int _tmpIscompleted;
        _tmpIscompleted = _cursor.getInt(6);
        _item.setIscompleted(_tmpIscompleted);
        final String _tmpAuthor;
        if (_cursor.isNull(7)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(7);
        }
        _item.setAuthor(_tmpAuthor);
        final int _tmpPaid_chapter_start_id;
        _tmpPaid_chapter_start_id = _cursor.getInt(8);
        _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
        final long _tmpEpisode_data_updateby;
        _tmpEpisode_data_updateby = _cursor.getLong(9);
        _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
        final String _tmpYt_cover_url;
        if (_cursor.isNull(10)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(10);
        }
        _item.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        if (_cursor.isNull(11)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(11);
        }
        _item.setEpisode_data(_tmpEpisode_data);
        final long _tmpLastUpdateBy;
        _tmpLastUpdateBy = _cursor.getLong(12);
        _item.setLastUpdateBy(_tmpLastUpdateBy);
        final int _tmpLastWatchEpisodeId;
        _tmpLastWatchEpisodeId = _cursor.getInt(13);
        _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
        final long _tmpLastWatchPosition;
        _tmpLastWatchPosition = _cursor.getLong(14);
        _item.setLastWatchPosition(_tmpLastWatchPosition);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(15);
        _item.setLastTime(_tmpLastTime);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(16);
        _item.setGroup(_tmpGroup);
        final boolean _tmpFavFlag;
        final int _tmp;
        _tmp = _cursor.getInt(17);
        _tmpFavFlag = _tmp != 0;
        _item.setFavFlag(_tmpFavFlag);
        final int _tmpFollows;
        _tmpFollows = _cursor.getInt(18);
        _item.setFollows(_tmpFollows);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(19);
        _item.setQuality(_tmpQuality);
        final long _tmpNewFlag;
        _tmpNewFlag = _cursor.getLong(20);
        _item.setNewFlag(_tmpNewFlag);
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(21)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(21);
        }
        _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(22)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(22);
        }
        _item.setGuess_like(_tmpGuess_like);
        final long _tmpSubTitleAddTime;
        _tmpSubTitleAddTime = _cursor.getLong(23);
        _item.setSubTitleAddTime(_tmpSubTitleAddTime);
        final String _tmpTags;
        if (_cursor.isNull(24)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(24);
        }
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      // The list holds new DramaInfo objects; changing them does not write back to the database.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released at once, unlike in the flow versions, because nothing reuses it
      // after this call.
      _statement.release();
    }
  }

  // Reads every row once on the calling thread, building one DramaInfo per row, so the time and
  // memory it needs grow with the size of the table.
  @Override
  public List<DramaInfo> getAll() {
    // No filter and no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` FROM t_dramas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking like the other one-shot reads, so the same transaction-context rule applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the full row count, which for this query equals the number of rows in the
      // table.
      final List<DramaInfo> _result = new ArrayList<DramaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DramaInfo _item;
        _item = new DramaInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpSource_drama_id;
        if (_cursor.isNull(1)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(1);
        }
        _item.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(3)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(3);
        }
        _item.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(4)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(4);
        }
        _item.setIntroduction(_tmpIntroduction);
        final int _tmpTotal_episodes;
        _tmpTotal_episodes = _cursor.getInt(5);
        _item.setTotal_episodes(_tmpTotal_episodes);
        final int _tmpIscompleted;
        _tmpIscompleted = _cursor.getInt(6);
        _item.setIscompleted(_tmpIscompleted);
        final String _tmpAuthor;
        if (_cursor.isNull(7)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(7);
        }
        _item.setAuthor(_tmpAuthor);
        final int _tmpPaid_chapter_start_id;
        _tmpPaid_chapter_start_id = _cursor.getInt(8);
        _item.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
        final long _tmpEpisode_data_updateby;
        _tmpEpisode_data_updateby = _cursor.getLong(9);
        _item.setEpisode_data_updateby(_tmpEpisode_data_updateby);
        final String _tmpYt_cover_url;
        if (_cursor.isNull(10)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(10);
        }
        _item.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        if (_cursor.isNull(11)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(11);
        }
        _item.setEpisode_data(_tmpEpisode_data);
        final long _tmpLastUpdateBy;
        _tmpLastUpdateBy = _cursor.getLong(12);
        _item.setLastUpdateBy(_tmpLastUpdateBy);
        final int _tmpLastWatchEpisodeId;
        _tmpLastWatchEpisodeId = _cursor.getInt(13);
        _item.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
        final long _tmpLastWatchPosition;
        _tmpLastWatchPosition = _cursor.getLong(14);
        _item.setLastWatchPosition(_tmpLastWatchPosition);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(15);
        _item.setLastTime(_tmpLastTime);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(16);
        _item.setGroup(_tmpGroup);
        final boolean _tmpFavFlag;
        final int _tmp;
        _tmp = _cursor.getInt(17);
        _tmpFavFlag = _tmp != 0;
        _item.setFavFlag(_tmpFavFlag);
        final int _tmpFollows;
        _tmpFollows = _cursor.getInt(18);
        _item.setFollows(_tmpFollows);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(19);
        _item.setQuality(_tmpQuality);
        final long _tmpNewFlag;
        _tmpNewFlag = _cursor.getLong(20);
        _item.setNewFlag(_tmpNewFlag);
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(21)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(21);
        }
        _item.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(22)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(22);
        }
        _item.setGuess_like(_tmpGuess_like);
        final long _tmpSubTitleAddTime;
        _tmpSubTitleAddTime = _cursor.getLong(23);
        _item.setSubTitleAddTime(_tmpSubTitleAddTime);
        final String _tmpTags;
        if (_cursor.isNull(24)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(24);
        }
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns true when a row with this id has favFlag = 1, and null otherwise; it never returns
  // false, because a miss produces no row rather than a 0. Callers must treat null as not a
  // favourite, since unboxing it straight into a boolean throws a NullPointerException.
  @Override
  public Boolean isFav(final int id) {
    // Selects the constant 1, so whether a row exists is the whole answer; no column of the row
    // itself is read.
    final String _sql = "select 1 from t_dramas where id = ? and favFlag = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder; favFlag is compared with a literal.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // With no matching row moveToFirst is false, and the method skips to the null result below.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 holds the selected constant, which is never NULL, so this test leads to the
        // non-null branch for any row found.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Non-zero maps to true; since the constant 1 is selected, this branch always yields
          // true.
          _result = _tmp != 0;
        }
      } else {
        // No row found, from an unknown id or from a row with favFlag other than 1, so the result
        // is null rather than false.
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and returns the query object to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the largest lastTime, or null when the table is empty. Example: rows with
  // lastTime 100, 250 and 175 give the row holding 250; when several rows share the top value,
  // SQLite may return any one of them.
  @Override
  public DramaInfo recentlyPlaying() {
    // Sorting descending and keeping only one row lets SQLite do the selection, so only that row
    // is mapped.
    final String _sql = "select `t_dramas`.`id` AS `id`, `t_dramas`.`source_drama_id` AS `source_drama_id`, `t_dramas`.`title` AS `title`, `t_dramas`.`cover_url` AS `cover_url`, `t_dramas`.`introduction` AS `introduction`, `t_dramas`.`total_episodes` AS `total_episodes`, `t_dramas`.`iscompleted` AS `iscompleted`, `t_dramas`.`author` AS `author`, `t_dramas`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_dramas`.`episode_data_updateby` AS `episode_data_updateby`, `t_dramas`.`yt_cover_url` AS `yt_cover_url`, `t_dramas`.`episode_data` AS `episode_data`, `t_dramas`.`lastUpdateBy` AS `lastUpdateBy`, `t_dramas`.`lastWatchEpisodeId` AS `lastWatchEpisodeId`, `t_dramas`.`lastWatchPosition` AS `lastWatchPosition`, `t_dramas`.`lastTime` AS `lastTime`, `t_dramas`.`groupId` AS `groupId`, `t_dramas`.`favFlag` AS `favFlag`, `t_dramas`.`follows` AS `follows`, `t_dramas`.`quality` AS `quality`, `t_dramas`.`newFlag` AS `newFlag`, `t_dramas`.`lastWatchEpisodeTitle` AS `lastWatchEpisodeTitle`, `t_dramas`.`guess_like` AS `guess_like`, `t_dramas`.`subTitleAddTime` AS `subTitleAddTime`, `t_dramas`.`tags` AS `tags` from t_dramas  order by lastTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments; the sort order alone decides which row comes back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DramaInfo _result;
      // False only when the table has no rows at all, since the query has no WHERE clause.
      if (_cursor.moveToFirst()) {
        _result = new DramaInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _result.setId(_tmpId);
        final String _tmpSource_drama_id;
        if (_cursor.isNull(1)) {
          _tmpSource_drama_id = null;
        } else {
          _tmpSource_drama_id = _cursor.getString(1);
        }
        _result.setSource_drama_id(_tmpSource_drama_id);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCover_url;
        if (_cursor.isNull(3)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(3);
        }
        _result.setCover_url(_tmpCover_url);
        final String _tmpIntroduction;
        if (_cursor.isNull(4)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(4);
        }
        _result.setIntroduction(_tmpIntroduction);
        final int _tmpTotal_episodes;
        _tmpTotal_episodes = _cursor.getInt(5);
        _result.setTotal_episodes(_tmpTotal_episodes);
        final int _tmpIscompleted;
        _tmpIscompleted = _cursor.getInt(6);
        _result.setIscompleted(_tmpIscompleted);
        final String _tmpAuthor;
        if (_cursor.isNull(7)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(7);
        }
        _result.setAuthor(_tmpAuthor);
        final int _tmpPaid_chapter_start_id;
        _tmpPaid_chapter_start_id = _cursor.getInt(8);
        _result.setPaid_chapter_start_id(_tmpPaid_chapter_start_id);
        final long _tmpEpisode_data_updateby;
        _tmpEpisode_data_updateby = _cursor.getLong(9);
        _result.setEpisode_data_updateby(_tmpEpisode_data_updateby);
        final String _tmpYt_cover_url;
        if (_cursor.isNull(10)) {
          _tmpYt_cover_url = null;
        } else {
          _tmpYt_cover_url = _cursor.getString(10);
        }
        _result.setYt_cover_url(_tmpYt_cover_url);
        final String _tmpEpisode_data;
        if (_cursor.isNull(11)) {
          _tmpEpisode_data = null;
        } else {
          _tmpEpisode_data = _cursor.getString(11);
        }
        _result.setEpisode_data(_tmpEpisode_data);
        final long _tmpLastUpdateBy;
        _tmpLastUpdateBy = _cursor.getLong(12);
        _result.setLastUpdateBy(_tmpLastUpdateBy);
        final int _tmpLastWatchEpisodeId;
        _tmpLastWatchEpisodeId = _cursor.getInt(13);
        _result.setLastWatchEpisodeId(_tmpLastWatchEpisodeId);
        final long _tmpLastWatchPosition;
        _tmpLastWatchPosition = _cursor.getLong(14);
        _result.setLastWatchPosition(_tmpLastWatchPosition);
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(15);
        // lastTime is the sort key above, so the value set here is the largest one in the table at
        // the time of the query.
        _result.setLastTime(_tmpLastTime);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(16);
        _result.setGroup(_tmpGroup);
        final boolean _tmpFavFlag;
        final int _tmp;
        _tmp = _cursor.getInt(17);
        _tmpFavFlag = _tmp != 0;
        _result.setFavFlag(_tmpFavFlag);
        final int _tmpFollows;
        _tmpFollows = _cursor.getInt(18);
        _result.setFollows(_tmpFollows);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(19);
        _result.setQuality(_tmpQuality);
        final long _tmpNewFlag;
        _tmpNewFlag = _cursor.getLong(20);
        _result.setNewFlag(_tmpNewFlag);
        final String _tmpLastWatchEpisodeTitle;
        if (_cursor.isNull(21)) {
          _tmpLastWatchEpisodeTitle = null;
        } else {
          _tmpLastWatchEpisodeTitle = _cursor.getString(21);
        }
        _result.setLastWatchEpisodeTitle(_tmpLastWatchEpisodeTitle);
        final String _tmpGuess_like;
        if (_cursor.isNull(22)) {
          _tmpGuess_like = null;
        } else {
          _tmpGuess_like = _cursor.getString(22);
        }
        _result.setGuess_like(_tmpGuess_like);
        final long _tmpSubTitleAddTime;
        _tmpSubTitleAddTime = _cursor.getLong(23);
        _result.setSubTitleAddTime(_tmpSubTitleAddTime);
        final String _tmpTags;
        if (_cursor.isNull(24)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(24);
        }
        _result.setTags(_tmpTags);
      } else {
        // Only an empty table reaches this branch.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no type converter takes part in the reads here, which map every column
  // with plain cursor getters plus the non-zero test for favFlag.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list comes from Collections.emptyList, which is immutable, so callers cannot add to it.
    return Collections.emptyList();
  }
}
