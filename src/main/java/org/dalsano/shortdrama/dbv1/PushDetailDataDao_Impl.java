/*
 * Stores and reads push message details in the SQLite table t_pushdetail_v1 through a Room
 * RoomDatabase. The constructor builds every write path once, and the methods reuse them: an
 * insert that replaces a row on conflict, an insert that ignores conflicting rows, a delete by
 * dataid, and two single-column updates for the showTimes and clicked counters. Each write runs in
 * its own transaction on the calling thread. Each read binds one timestamp into a pooled query and
 * copies all 21 columns of each matching row into a new PushDataDetail. It then closes the cursor
 * and releases the query before returning. Only the adImage column goes through
 * I8StringConverters, in both directions.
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

/**
 * Implements PushDetailDataDao on top of Room. The column order in both INSERT lists, the bind
 * indexes 1 to 21 in both insert adapters, and the per-column read code in all five queries
 * describe the same row layout. Adding, removing or renaming a column means changing every one of
 * those places together.
 */
public final class PushDetailDataDao_Impl implements PushDetailDataDao {
  /**
   * Database that every method here runs against: the adapters compile their SQL on it, the writes
   * open transactions on it, and the reads run their cursors through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert path used by createOrUpdate. On a conflict it overwrites the stored row, counters
   * included.
   */
  private final EntityInsertionAdapter<PushDataDetail> __insertionAdapterOfPushDataDetail;

  /**
   * Delete path used by delete. It matches rows on dataid only.
   */
  private final EntityDeletionOrUpdateAdapter<PushDataDetail> __deletionAdapterOfPushDataDetail;

  /**
   * Insert path used by inserts. On a conflict the stored row wins and the new values are dropped.
   */
  private final EntityInsertionAdapter<PushDataDetail> __insertionAdapterOfPushDataDetail_1;

  /**
   * A single converter instance shared by both insert adapters and all five readers. It turns the
   * adImage value into a column string when writing and back into an object when reading.
   */
  private final Converters.I8StringConverters __i8StringConverters = new Converters.I8StringConverters();

  /**
   * Compiled once and handed out by acquire/release. Room reuses the same statement object while
   * it is not in use by another call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTimes;

  /**
   * Same sharing scheme as the showTimes statement, but it writes the clicked column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClickTimes;

  public PushDetailDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE adapter. Its createQuery SQL and bind order must match the INSERT OR
    // IGNORE adapter below.
    this.__insertionAdapterOfPushDataDetail = new EntityInsertionAdapter<PushDataDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a uniqueness conflict makes SQLite delete the existing row and insert
        // this one. Every column, including showTimes and clicked, then takes the entity's values
        // rather than keeping the stored ones.
        return "INSERT OR REPLACE INTO `t_pushdetail_v1` (`dataid`,`style`,`adImage`,`adImageDim`,`adText`,`okText`,`dialogmode`,`uri`,`begintime`,`endTime`,`maxShowLimit`,`showTimes`,`maxClickLimit`,`clicked`,`posttime`,`groupShow`,`_from`,`group`,`topShow`,`countDownFlag`,`countDownFilter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PushDataDetail entity) {
        // Index n fills the n-th column named in the INSERT list. Here dataid, adImageDim, _from
        // and group are bound as plain strings, while adText, okText and uri bind NULL when
        // absent.
        statement.bindString(1, entity.getDataid());
        statement.bindLong(2, entity.getStyle());
        // The converter is called only for a non-null adImage. A null image never reaches it and
        // is stored as SQL NULL.
        final String _tmp;
        if (entity.getAdImage() == null) {
          _tmp = null;
        } else {
          _tmp = __i8StringConverters.objectToString(entity.getAdImage());
        }
        // A converter result of null is also stored as NULL, so the column is NULL both for an
        // absent image and for one the converter turns into null.
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindString(4, entity.getAdImageDim());
        if (entity.getAdText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdText());
        }
        if (entity.getOkText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOkText());
        }
        statement.bindLong(7, entity.getDialogmode());
        if (entity.getUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUri());
        }
        // The time columns and limits are bound as 64-bit integers, in the same units the caller
        // uses. The read queries compare these columns directly against the caller's timestamp.
        statement.bindLong(9, entity.getBegintime());
        statement.bindLong(10, entity.getEndTime());
        statement.bindLong(11, entity.getMaxShowLimit());
        statement.bindLong(12, entity.getShowTimes());
        statement.bindLong(13, entity.getMaxClickLimit());
        statement.bindLong(14, entity.getClicked());
        statement.bindLong(15, entity.getPosttime());
        statement.bindLong(16, entity.getGroupShow());
        statement.bindString(17, entity.getFrom());
        statement.bindString(18, entity.getGroup());
        statement.bindLong(19, entity.getTopShow());
        statement.bindLong(20, entity.getCountDownFlag());
        statement.bindLong(21, entity.getCountDownFilter());
      }
    };
    // Deletion adapter. Room runs its statement once per entity passed to delete.
    this.__deletionAdapterOfPushDataDetail = new EntityDeletionOrUpdateAdapter<PushDataDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the entity's dataid is used: any other field of the passed object plays no part in
        // which row is removed.
        return "DELETE FROM `t_pushdetail_v1` WHERE `dataid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PushDataDetail entity) {
        // A null dataid binds NULL. Since `dataid = NULL` is never true in SQL, such an entity
        // deletes no row and raises no error.
        if (entity.getDataid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDataid());
        }
      }
    };
    // INSERT OR IGNORE adapter used by inserts. It binds exactly like the REPLACE adapter, so any
    // change to one has to be copied to the other.
    this.__insertionAdapterOfPushDataDetail_1 = new EntityInsertionAdapter<PushDataDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is skipped and the stored
        // row stays as it was. Existing showTimes and clicked values are therefore kept, whereas
        // createOrUpdate would overwrite them.
        return "INSERT OR IGNORE INTO `t_pushdetail_v1` (`dataid`,`style`,`adImage`,`adImageDim`,`adText`,`okText`,`dialogmode`,`uri`,`begintime`,`endTime`,`maxShowLimit`,`showTimes`,`maxClickLimit`,`clicked`,`posttime`,`groupShow`,`_from`,`group`,`topShow`,`countDownFlag`,`countDownFilter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PushDataDetail entity) {
        // Same 21 bindings in the same order as the REPLACE adapter above. A mismatch would put
        // values into the wrong columns without any error.
        statement.bindString(1, entity.getDataid());
        statement.bindLong(2, entity.getStyle());
        final String _tmp;
        if (entity.getAdImage() == null) {
          _tmp = null;
        } else {
          _tmp = __i8StringConverters.objectToString(entity.getAdImage());
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindString(4, entity.getAdImageDim());
        if (entity.getAdText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdText());
        }
        if (entity.getOkText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOkText());
        }
        statement.bindLong(7, entity.getDialogmode());
        if (entity.getUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUri());
        }
        statement.bindLong(9, entity.getBegintime());
        statement.bindLong(10, entity.getEndTime());
        statement.bindLong(11, entity.getMaxShowLimit());
        statement.bindLong(12, entity.getShowTimes());
        statement.bindLong(13, entity.getMaxClickLimit());
        statement.bindLong(14, entity.getClicked());
        statement.bindLong(15, entity.getPosttime());
        statement.bindLong(16, entity.getGroupShow());
        statement.bindString(17, entity.getFrom());
        statement.bindString(18, entity.getGroup());
        statement.bindLong(19, entity.getTopShow());
        statement.bindLong(20, entity.getCountDownFlag());
        statement.bindLong(21, entity.getCountDownFilter());
      }
    };
    // Statement for updateShowTimes. The first placeholder is the new count and the second the
    // dataid to match.
    this.__preparedStmtOfUpdateShowTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes an absolute value rather than adding to the stored one, so callers pass the
        // already-incremented count.
        final String _query = "update t_pushdetail_v1 set showTimes = ? where dataid = ?";
        return _query;
      }
    };
    // Statement for updateClickTimes, with the same placeholder order: value first, dataid second.
    this.__preparedStmtOfUpdateClickTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Like the showTimes update, this replaces clicked with the given number instead of
        // incrementing it.
        final String _query = "update t_pushdetail_v1 set clicked = ? where dataid = ?";
        return _query;
      }
    };
  }

  @Override
  public void createOrUpdate(final PushDataDetail... pushDataDetail) {
    // Room's guard that this blocking write is not being issued from inside a suspending Room
    // transaction. It throws rather than let the two mix.
    __db.assertNotSuspendingTransaction();
    // Wraps the whole varargs batch in one transaction. If any row fails, endTransaction runs
    // without setTransactionSuccessful and rolls back the rows already inserted in this call.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element. An empty array inserts nothing, and the
      // transaction then commits with no change.
      __insertionAdapterOfPushDataDetail.insert(pushDataDetail);
      // Must come after the insert has finished. If it were skipped, endTransaction would roll the
      // batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes each given detail by its dataid, all in one transaction. Entities whose dataid matches
   * no row are passed over silently.
   */
  @Override
  public void delete(final PushDataDetail... pushDataDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple executes the DELETE once per entity. An exception on any of them skips
      // setTransactionSuccessful and undoes the earlier deletions.
      __deletionAdapterOfPushDataDetail.handleMultiple(pushDataDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds details but leaves any stored row that conflicts untouched. Rows new to the table are
   * inserted and conflicting ones are dropped, all in one transaction.
   */
  @Override
  public void inserts(final PushDataDetail... pushDataDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, so a conflict is not an error and does not abort the rest of the
      // batch.
      __insertionAdapterOfPushDataDetail_1.insert(pushDataDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PushDataDetail> allAvaliables(final long timestamp) {
    // A limit of zero or below means no limit, and an endTime of zero or below means no end. For
    // example, with timestamp 1000: endTime 0 passes, 1000 passes and 999 fails. A row with
    // maxShowLimit 3 passes at showTimes 3 and fails at 4.
    final String _sql = "SELECT * FROM t_pushdetail_v1 where (endTime >= ? or endTime <=0) and (showTimes <= maxShowLimit or maxShowLimit <= 0) and (clicked <= maxClickLimit or maxClickLimit <= 0) order by posttime desc ";
    // Pooled query with one argument slot. It is returned to the pool by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    // Runs the bound query with no cancellation signal. The cursor is closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row. A missing
      // column throws here instead of producing half-filled objects.
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfGroupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShow");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTopShow = CursorUtil.getColumnIndexOrThrow(_cursor, "topShow");
      final int _cursorIndexOfCountDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFlag");
      final int _cursorIndexOfCountDownFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFilter");
      // Presized to the cursor's row count, so the list never grows while rows are copied.
      final List<PushDataDetail> _result = new ArrayList<PushDataDetail>(_cursor.getCount());
      // The cursor starts before the first row. With no matching rows the loop body never runs and
      // an empty list is returned.
      while (_cursor.moveToNext()) {
        final PushDataDetail _item;
        _item = new PushDataDetail();
        _item.setDataid(_cursor.getString(_cursorIndexOfDataid));
        _item.setStyle(_cursor.getInt(_cursorIndexOfStyle));
        final String _tmp;
        // A NULL adImage hands null to stringToObject. Whatever the converter returns for null
        // becomes the item's image.
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdImage);
        }
        _item.setAdImage(__i8StringConverters.stringToObject(_tmp));
        _item.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        // adText, okText and uri are read with an explicit NULL check, so a NULL column gives a
        // null field rather than relying on getString.
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _item.setAdText(null);
        } else {
          _item.setAdText(_cursor.getString(_cursorIndexOfAdText));
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _item.setOkText(null);
        } else {
          _item.setOkText(_cursor.getString(_cursorIndexOfOkText));
        }
        _item.setDialogmode(_cursor.getInt(_cursorIndexOfDialogmode));
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.setUri(null);
        } else {
          _item.setUri(_cursor.getString(_cursorIndexOfUri));
        }
        _item.setBegintime(_cursor.getLong(_cursorIndexOfBegintime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        // maxShowLimit is read as a long, while showTimes, maxClickLimit and clicked are read as
        // ints.
        _item.setMaxShowLimit(_cursor.getLong(_cursorIndexOfMaxShowLimit));
        _item.setShowTimes(_cursor.getInt(_cursorIndexOfShowTimes));
        _item.setMaxClickLimit(_cursor.getInt(_cursorIndexOfMaxClickLimit));
        _item.setClicked(_cursor.getInt(_cursorIndexOfClicked));
        _item.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        _item.setGroupShow(_cursor.getInt(_cursorIndexOfGroupShow));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setGroup(_cursor.getString(_cursorIndexOfGroup));
        _item.setTopShow(_cursor.getInt(_cursorIndexOfTopShow));
        _item.setCountDownFlag(_cursor.getInt(_cursorIndexOfCountDownFlag));
        _item.setCountDownFilter(_cursor.getInt(_cursorIndexOfCountDownFilter));
        _result.add(_item);
      }
      // Never null: an empty list means no row passed the filter.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second. Both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushDataDetail> queryAllAvaliables(final long timestamp) {
    // The one timestamp fills both placeholders. For example, with timestamp 1000 a row with
    // begintime 1001 is excluded even if its endTime is 0.
    final String _sql = "SELECT * FROM t_pushdetail_v1 where begintime <= ? and (endTime >= ? or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // First placeholder: the begintime bound.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    // Second placeholder: the endTime bound. Both receive the same value because the method takes
    // a single timestamp.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfGroupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShow");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTopShow = CursorUtil.getColumnIndexOrThrow(_cursor, "topShow");
      final int _cursorIndexOfCountDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFlag");
      final int _cursorIndexOfCountDownFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFilter");
      // Presized to at most six rows because of the LIMIT clause.
      final List<PushDataDetail> _result = new ArrayList<PushDataDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PushDataDetail _item;
        _item = new PushDataDetail();
        _item.setDataid(_cursor.getString(_cursorIndexOfDataid));
        _item.setStyle(_cursor.getInt(_cursorIndexOfStyle));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdImage);
        }
        _item.setAdImage(__i8StringConverters.stringToObject(_tmp));
        _item.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _item.setAdText(null);
        } else {
          _item.setAdText(_cursor.getString(_cursorIndexOfAdText));
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _item.setOkText(null);
        } else {
          _item.setOkText(_cursor.getString(_cursorIndexOfOkText));
        }
        _item.setDialogmode(_cursor.getInt(_cursorIndexOfDialogmode));
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.setUri(null);
        } else {
          _item.setUri(_cursor.getString(_cursorIndexOfUri));
        }
        _item.setBegintime(_cursor.getLong(_cursorIndexOfBegintime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setMaxShowLimit(_cursor.getLong(_cursorIndexOfMaxShowLimit));
        _item.setShowTimes(_cursor.getInt(_cursorIndexOfShowTimes));
        _item.setMaxClickLimit(_cursor.getInt(_cursorIndexOfMaxClickLimit));
        _item.setClicked(_cursor.getInt(_cursorIndexOfClicked));
        _item.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        _item.setGroupShow(_cursor.getInt(_cursorIndexOfGroupShow));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setGroup(_cursor.getString(_cursorIndexOfGroup));
        _item.setTopShow(_cursor.getInt(_cursorIndexOfTopShow));
        _item.setCountDownFlag(_cursor.getInt(_cursorIndexOfCountDownFlag));
        _item.setCountDownFilter(_cursor.getInt(_cursorIndexOfCountDownFilter));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushDataDetail> queryAllExpired(final long timestamp) {
    // Worked case with timestamp 1000: endTime 2799 matches, 2800 does not, and endTime 0 never
    // matches through the time branch. Independently, maxShowLimit 3 matches once showTimes
    // reaches 3. A row with showTimes exactly equal to maxShowLimit satisfies both this filter and
    // the <= test of the availability queries. The clicked limit is not part of this filter.
    final String _sql = "SELECT * FROM t_pushdetail_v1 where (endTime > 0 and endTime < (? + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder here; the 1800 offset is added inside SQL to the bound value.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfGroupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShow");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTopShow = CursorUtil.getColumnIndexOrThrow(_cursor, "topShow");
      final int _cursorIndexOfCountDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFlag");
      final int _cursorIndexOfCountDownFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFilter");
      final List<PushDataDetail> _result = new ArrayList<PushDataDetail>(_cursor.getCount());
      // Rows are copied in the same column order as in the availability queries, so the returned
      // objects match those produced there.
      while (_cursor.moveToNext()) {
        final PushDataDetail _item;
        _item = new PushDataDetail();
        _item.setDataid(_cursor.getString(_cursorIndexOfDataid));
        _item.setStyle(_cursor.getInt(_cursorIndexOfStyle));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdImage);
        }
        _item.setAdImage(__i8StringConverters.stringToObject(_tmp));
        _item.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _item.setAdText(null);
        } else {
          _item.setAdText(_cursor.getString(_cursorIndexOfAdText));
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _item.setOkText(null);
        } else {
          _item.setOkText(_cursor.getString(_cursorIndexOfOkText));
        }
        _item.setDialogmode(_cursor.getInt(_cursorIndexOfDialogmode));
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.setUri(null);
        } else {
          _item.setUri(_cursor.getString(_cursorIndexOfUri));
        }
        _item.setBegintime(_cursor.getLong(_cursorIndexOfBegintime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setMaxShowLimit(_cursor.getLong(_cursorIndexOfMaxShowLimit));
        _item.setShowTimes(_cursor.getInt(_cursorIndexOfShowTimes));
        _item.setMaxClickLimit(_cursor.getInt(_cursorIndexOfMaxClickLimit));
        _item.setClicked(_cursor.getInt(_cursorIndexOfClicked));
        _item.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        _item.setGroupShow(_cursor.getInt(_cursorIndexOfGroupShow));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setGroup(_cursor.getString(_cursorIndexOfGroup));
        _item.setTopShow(_cursor.getInt(_cursorIndexOfTopShow));
        _item.setCountDownFlag(_cursor.getInt(_cursorIndexOfCountDownFlag));
        _item.setCountDownFilter(_cursor.getInt(_cursorIndexOfCountDownFilter));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PushDataDetail queryAvaliable(final long timestamp) {
    // Same filter as queryAllAvaliables with LIMIT 1, so the result equals the first element that
    // method would return for the same timestamp.
    final String _sql = "SELECT * FROM t_pushdetail_v1 where begintime <= ? and (endTime >= ? or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfGroupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShow");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTopShow = CursorUtil.getColumnIndexOrThrow(_cursor, "topShow");
      final int _cursorIndexOfCountDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFlag");
      final int _cursorIndexOfCountDownFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFilter");
      final PushDataDetail _result;
      // moveToFirst is false on an empty cursor, which leads to the null result instead of an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = new PushDataDetail();
        _result.setDataid(_cursor.getString(_cursorIndexOfDataid));
        _result.setStyle(_cursor.getInt(_cursorIndexOfStyle));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdImage);
        }
        _result.setAdImage(__i8StringConverters.stringToObject(_tmp));
        _result.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _result.setAdText(null);
        } else {
          _result.setAdText(_cursor.getString(_cursorIndexOfAdText));
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _result.setOkText(null);
        } else {
          _result.setOkText(_cursor.getString(_cursorIndexOfOkText));
        }
        _result.setDialogmode(_cursor.getInt(_cursorIndexOfDialogmode));
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _result.setUri(null);
        } else {
          _result.setUri(_cursor.getString(_cursorIndexOfUri));
        }
        _result.setBegintime(_cursor.getLong(_cursorIndexOfBegintime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setMaxShowLimit(_cursor.getLong(_cursorIndexOfMaxShowLimit));
        _result.setShowTimes(_cursor.getInt(_cursorIndexOfShowTimes));
        _result.setMaxClickLimit(_cursor.getInt(_cursorIndexOfMaxClickLimit));
        _result.setClicked(_cursor.getInt(_cursorIndexOfClicked));
        _result.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        _result.setGroupShow(_cursor.getInt(_cursorIndexOfGroupShow));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setGroup(_cursor.getString(_cursorIndexOfGroup));
        _result.setTopShow(_cursor.getInt(_cursorIndexOfTopShow));
        _result.setCountDownFlag(_cursor.getInt(_cursorIndexOfCountDownFlag));
        _result.setCountDownFilter(_cursor.getInt(_cursorIndexOfCountDownFilter));
      } else {
        // Callers must handle null: it means no row was available at this timestamp.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PushDataDetail queryAvaliableTopShowMsg(final long timestamp) {
    // The topShow == 1 clause is the only difference from the queryAvaliable SQL. The newest
    // qualifying row by posttime is picked.
    final String _sql = "SELECT * FROM t_pushdetail_v1 where begintime <= ? and (endTime >= ? or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0) and topShow == 1 order by posttime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfAdImage = CursorUtil.getColumnIndexOrThrow(_cursor, "adImage");
      final int _cursorIndexOfAdImageDim = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageDim");
      final int _cursorIndexOfAdText = CursorUtil.getColumnIndexOrThrow(_cursor, "adText");
      final int _cursorIndexOfOkText = CursorUtil.getColumnIndexOrThrow(_cursor, "okText");
      final int _cursorIndexOfDialogmode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogmode");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfGroupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShow");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTopShow = CursorUtil.getColumnIndexOrThrow(_cursor, "topShow");
      final int _cursorIndexOfCountDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFlag");
      final int _cursorIndexOfCountDownFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "countDownFilter");
      final PushDataDetail _result;
      // An empty cursor yields null, the same as queryAvaliable.
      if (_cursor.moveToFirst()) {
        _result = new PushDataDetail();
        _result.setDataid(_cursor.getString(_cursorIndexOfDataid));
        _result.setStyle(_cursor.getInt(_cursorIndexOfStyle));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdImage);
        }
        _result.setAdImage(__i8StringConverters.stringToObject(_tmp));
        _result.setAdImageDim(_cursor.getString(_cursorIndexOfAdImageDim));
        if (_cursor.isNull(_cursorIndexOfAdText)) {
          _result.setAdText(null);
        } else {
          _result.setAdText(_cursor.getString(_cursorIndexOfAdText));
        }
        if (_cursor.isNull(_cursorIndexOfOkText)) {
          _result.setOkText(null);
        } else {
          _result.setOkText(_cursor.getString(_cursorIndexOfOkText));
        }
        _result.setDialogmode(_cursor.getInt(_cursorIndexOfDialogmode));
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _result.setUri(null);
        } else {
          _result.setUri(_cursor.getString(_cursorIndexOfUri));
        }
        _result.setBegintime(_cursor.getLong(_cursorIndexOfBegintime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setMaxShowLimit(_cursor.getLong(_cursorIndexOfMaxShowLimit));
        _result.setShowTimes(_cursor.getInt(_cursorIndexOfShowTimes));
        _result.setMaxClickLimit(_cursor.getInt(_cursorIndexOfMaxClickLimit));
        _result.setClicked(_cursor.getInt(_cursorIndexOfClicked));
        _result.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        _result.setGroupShow(_cursor.getInt(_cursorIndexOfGroupShow));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setGroup(_cursor.getString(_cursorIndexOfGroup));
        _result.setTopShow(_cursor.getInt(_cursorIndexOfTopShow));
        _result.setCountDownFlag(_cursor.getInt(_cursorIndexOfCountDownFlag));
        _result.setCountDownFilter(_cursor.getInt(_cursorIndexOfCountDownFilter));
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
  public void updateShowTimes(final String dataid, final int showTimes) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The outer finally returns it, even when the update or
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTimes.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new value and placeholder 2 the dataid. The order follows the SQL text
    // of the statement.
    _stmt.bindLong(_argIndex, showTimes);
    _argIndex = 2;
    // Binding NULL makes the WHERE clause `dataid = NULL`, which matches nothing, so the call
    // becomes a no-op.
    if (dataid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataid);
    }
    try {
      // The transaction is opened after binding, so a failure while binding never leaves a
      // transaction open.
      __db.beginTransaction();
      try {
        // Returns the affected row count, which is ignored here. Callers cannot tell a matched row
        // from no match.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next caller reuse this compiled statement instead of compiling a new
      // one.
      __preparedStmtOfUpdateShowTimes.release(_stmt);
    }
  }

  @Override
  public void updateClickTimes(final String dataid, final int clicked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClickTimes.acquire();
    int _argIndex = 1;
    // The clicked value goes into placeholder 1 and the dataid into placeholder 2, matching the
    // SQL of the clicked statement.
    _stmt.bindLong(_argIndex, clicked);
    _argIndex = 2;
    if (dataid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataid);
    }
    try {
      __db.beginTransaction();
      try {
        // A dataid with no matching row updates zero rows, and the transaction still commits
        // normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally releases the statement whether the update succeeded or not.
      __preparedStmtOfUpdateClickTimes.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
