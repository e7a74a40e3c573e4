/*
 * Stores, updates, removes and reads splash records in the t_splashes table through a Room
 * database. Writes (createOrUpdate, inserts, delete) take any number of records and run them
 * inside one transaction, so a batch is saved in full or not at all. The two counter updates reuse
 * cached compiled statements; each one binds the new count first and the record id second. Four
 * read queries filter rows by the same time window and the same show and click limits, order them
 * by posttime, and copy each cursor row field by field into a new SplashData. queryAllExpired
 * instead selects rows that are close to their end time or that have used up their show limit.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SplashDataDao_Impl implements SplashDataDao {
  // Every method runs its statements through this database. It supplies the transaction calls and
  // the threading check used before each query or write.
  private final RoomDatabase __db;

  // Used only by createOrUpdate. Its INSERT OR REPLACE statement overwrites any existing row that
  // clashes on a key, rather than failing.
  private final EntityInsertionAdapter<SplashData> __insertionAdapterOfSplashData;

  // Used only by inserts. Its SQL and its conflict handling come from SplashDataDaoImplClosure2,
  // so they can differ from the REPLACE adapter above.
  private final EntityInsertionAdapter<SplashData> __insertionAdapterOfSplashData_1;

  // Used only by delete. Which rows it removes is decided by the statement that
  // SplashDataDaoImplClosure3 supplies.
  private final EntityDeletionOrUpdateAdapter<SplashData> __deletionAdapterOfSplashData;

  // A shared statement is compiled once and handed out through acquire/release. Each call must
  // release what it acquired, otherwise later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClickTimes;

  // Builds every adapter and shared statement up front against the same database. No SQL runs
  // here, and each method can be called as soon as the constructor returns.
  public SplashDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplashData = new EntityInsertionAdapter<SplashData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sixteen placeholders match the column list one to one. The bind method below must
        // fill indexes 1 to 16 in exactly this column order; a shifted index would write a value
        // into the wrong column.
        return "INSERT OR REPLACE INTO `t_splashes` (`dataid`,`type`,`res_url`,`img_dim`,`subject`,`subTitle`,`uri`,`btnText`,`begintime`,`endTime`,`maxShowLimit`,`showTimes`,`maxClickLimit`,`clicked`,`posttime`,`waitTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SplashData value) {
        // Index 1 is dataid and index 2 is type, both bound as integers. The order follows the
        // column list in createQuery.
        statement.bindLong(1, value.getDataid());
        statement.bindLong(2, value.getType());
        // The nullable text fields (res_url, subject, subTitle, uri and btnText) store SQL NULL
        // when the getter returns null. They are never bound as text.
        if (value.getRes_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRes_url());
        }
        // img_dim has no null branch and goes straight to bindString. Callers must therefore set a
        // non-null img_dim before saving.
        statement.bindString(4, value.getImg_dim());
        if (value.getSubject() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSubject());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubTitle());
        }
        if (value.getUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUri());
        }
        if (value.getBtnText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBtnText());
        }
        // Indexes 9 to 16 are the time values, limits and counters, all bound as 64-bit integers
        // whether the getter returns int or long.
        statement.bindLong(9, value.getBegintime());
        statement.bindLong(10, value.getEndTime());
        statement.bindLong(11, value.getMaxShowLimit());
        statement.bindLong(12, value.getShowTimes());
        statement.bindLong(13, value.getMaxClickLimit());
        statement.bindLong(14, value.getClicked());
        statement.bindLong(15, value.getPosttime());
        statement.bindLong(16, value.getWaitTime());
      }
    };
    // The remaining adapters and statements come from their own classes. Their SQL lives there,
    // which is why only the first insert statement can be read here.
    this.__insertionAdapterOfSplashData_1 = new SplashDataDaoImplClosure2(__db);
    this.__deletionAdapterOfSplashData = new SplashDataDaoImplClosure3(__db);
    this.__preparedStmtOfUpdateShowTimes = new SplashDataDaoImplClosure4(__db);
    this.__preparedStmtOfUpdateClickTimes = new SplashDataDaoImplClosure5(__db);
  }

  @Override
  public void createOrUpdate(final SplashData... datas) {
    // Fails at once if the database is inside a suspending transaction on this thread. This
    // blocking call must not run there.
    __db.assertNotSuspendingTransaction();
    // If insert throws partway through, setTransactionSuccessful is skipped and endTransaction
    // rolls the batch back. For example, with createOrUpdate(a, b), if b fails then a is not kept.
    // An empty argument list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplashData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SplashData... datas) {
    // Same all-or-nothing pattern as createOrUpdate. A failure on one element undoes the removals
    // already done for the earlier elements.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple goes through the whole array with one statement. The statement's matching
      // rule comes from the deletion adapter.
      __deletionAdapterOfSplashData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final SplashData... datas) {
    // Differs from createOrUpdate only in the adapter it uses. A batch is still committed as a
    // whole or rolled back as a whole.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplashData_1.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShowTimes(final long dataid, final int showTimes) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement, so repeated counter updates do not recompile SQL.
    // The release in the outer finally returns it even when the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTimes.acquire();
    int _argIndex = 1;
    // The new count goes into placeholder 1 and the record id into placeholder 2. Any change to
    // the statement's SQL must keep this order, or the id would be written as the count.
    _stmt.bindLong(_argIndex, showTimes);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dataid);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, but the method throws that
        // number away. An id with no matching row raises no error, so the call has no effect.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits outside the transaction's finally, so the statement is handed back only
      // after endTransaction has committed or rolled back.
      __preparedStmtOfUpdateShowTimes.release(_stmt);
    }
  }

  @Override
  public void updateClickTimes(final long dataid, final int clicked) {
    __db.assertNotSuspendingTransaction();
    // Mirrors updateShowTimes: the click count binds to placeholder 1 and dataid to placeholder 2
    // of the statement built by SplashDataDaoImplClosure5.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClickTimes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clicked);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dataid);
    // The single update still runs inside its own transaction, and the statement is released in
    // the outer finally whatever the outcome.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateClickTimes.release(_stmt);
    }
  }

  @Override
  public List<SplashData> queryAllAvaliables(final long now) {
    // Availability rules: the row has started (begintime <= now); it has not ended, where endTime
    // <= 0 means no end; and both counters are within their limits, where a limit <= 0 means
    // unlimited. A counter that has reached its limit is left out. The newest posttime comes
    // first, and at most 6 rows are returned.
    final String _sql = "SELECT * FROM t_splashes where begintime <= ? and (endTime >= ? or endTime <=0)  and (showTimes < maxShowLimit or maxShowLimit <= 0)  and (clicked < maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 6";
    // Takes a query object from a pool with two argument slots. It must be released after the
    // cursor is closed, which the finally block at the end does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same now value fills both placeholders: the begintime check and the endTime check. For
    // example, with now=1000, a row with begintime=900 and endTime=0 passes both checks.
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and returns a cursor that the finally block must
    // close on every path, including when a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns in
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "res_url");
      final int _cursorIndexOfImgDim = CursorUtil.getColumnIndexOrThrow(_cursor, "img_dim");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btnText");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
      // The list is sized to the cursor's row count, which is at most 6 because of the LIMIT. Its
      // order is the posttime-descending order of the query.
      final List<SplashData> _result = new ArrayList<SplashData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SplashData _item;
        _item = new SplashData();
        final long _tmpDataid;
        _tmpDataid = _cursor.getLong(_cursorIndexOfDataid);
        _item.setDataid(_tmpDataid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpRes_url;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null
        // instead of passing through getString.
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpRes_url = null;
        } else {
          _tmpRes_url = _cursor.getString(_cursorIndexOfResUrl);
        }
        _item.setRes_url(_tmpRes_url);
        final String _tmpImg_dim;
        // img_dim is read without an isNull check, unlike the other text columns. This matches its
        // non-null binding on insert.
        _tmpImg_dim = _cursor.getString(_cursorIndexOfImgDim);
        _item.setImg_dim(_tmpImg_dim);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.setUri(_tmpUri);
        final String _tmpBtnText;
        if (_cursor.isNull(_cursorIndexOfBtnText)) {
          _tmpBtnText = null;
        } else {
          _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
        }
        _item.setBtnText(_tmpBtnText);
        final long _tmpBegintime;
        _tmpBegintime = _cursor.getLong(_cursorIndexOfBegintime);
        _item.setBegintime(_tmpBegintime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        // maxShowLimit is read as a long, while maxClickLimit below is read as an int. Each read
        // matches the type of its setter.
        final long _tmpMaxShowLimit;
        _tmpMaxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _item.setMaxShowLimit(_tmpMaxShowLimit);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _item.setShowTimes(_tmpShowTimes);
        final int _tmpMaxClickLimit;
        _tmpMaxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.setMaxClickLimit(_tmpMaxClickLimit);
        final int _tmpClicked;
        _tmpClicked = _cursor.getInt(_cursorIndexOfClicked);
        _item.setClicked(_tmpClicked);
        final long _tmpPosttime;
        _tmpPosttime = _cursor.getLong(_cursorIndexOfPosttime);
        _item.setPosttime(_tmpPosttime);
        final long _tmpWaitTime;
        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
        _item.setWaitTime(_tmpWaitTime);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row qualifies.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query object is not
      // reused while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SplashData> allAvaliables(final long now) {
    // Unlike queryAllAvaliables there is no begintime filter here, so rows whose start lies after
    // now are included. For example, with now=1000, a row with begintime=5000 and endTime=0 is
    // returned. The cap is 5 rows instead of 6.
    final String _sql = "SELECT * FROM t_splashes where (endTime >= ? or endTime <=0) and (showTimes < maxShowLimit or maxShowLimit <= 0) and (clicked < maxClickLimit or maxClickLimit <= 0) order by posttime desc limit 5";
    // Only one argument slot is needed, because now appears only in the endTime check.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "res_url");
      final int _cursorIndexOfImgDim = CursorUtil.getColumnIndexOrThrow(_cursor, "img_dim");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btnText");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
      // Holds at most 5 items, newest posttime first. The list is empty when nothing matches.
      final List<SplashData> _result = new ArrayList<SplashData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SplashData _item;
        _item = new SplashData();
        final long _tmpDataid;
        _tmpDataid = _cursor.getLong(_cursorIndexOfDataid);
        _item.setDataid(_tmpDataid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpRes_url;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpRes_url = null;
        } else {
          _tmpRes_url = _cursor.getString(_cursorIndexOfResUrl);
        }
        _item.setRes_url(_tmpRes_url);
        final String _tmpImg_dim;
        _tmpImg_dim = _cursor.getString(_cursorIndexOfImgDim);
        _item.setImg_dim(_tmpImg_dim);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.setUri(_tmpUri);
        final String _tmpBtnText;
        if (_cursor.isNull(_cursorIndexOfBtnText)) {
          _tmpBtnText = null;
        } else {
          _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
        }
        _item.setBtnText(_tmpBtnText);
        final long _tmpBegintime;
        _tmpBegintime = _cursor.getLong(_cursorIndexOfBegintime);
        _item.setBegintime(_tmpBegintime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final long _tmpMaxShowLimit;
        _tmpMaxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _item.setMaxShowLimit(_tmpMaxShowLimit);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _item.setShowTimes(_tmpShowTimes);
        final int _tmpMaxClickLimit;
        _tmpMaxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.setMaxClickLimit(_tmpMaxClickLimit);
        final int _tmpClicked;
        _tmpClicked = _cursor.getInt(_cursorIndexOfClicked);
        _item.setClicked(_tmpClicked);
        final long _tmpPosttime;
        _tmpPosttime = _cursor.getLong(_cursorIndexOfPosttime);
        _item.setPosttime(_tmpPosttime);
        final long _tmpWaitTime;
        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
        _item.setWaitTime(_tmpWaitTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SplashData queryAvaliable(final long now) {
    // Same filter as queryAllAvaliables, but LIMIT 1 keeps only the row with the highest posttime.
    final String _sql = "SELECT * FROM t_splashes where begintime <= ? and (endTime >= ? or endTime <=0)  and (showTimes < maxShowLimit or maxShowLimit <= 0)  and (clicked < maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1";
    // Two slots again, one for the begintime check and one for the endTime check, both filled with
    // now.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "res_url");
      final int _cursorIndexOfImgDim = CursorUtil.getColumnIndexOrThrow(_cursor, "img_dim");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btnText");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
      final SplashData _result;
      // moveToFirst is false when the query matched nothing. The method then returns null, so
      // callers must handle a null result.
      if (_cursor.moveToFirst()) {
        _result = new SplashData();
        final long _tmpDataid;
        _tmpDataid = _cursor.getLong(_cursorIndexOfDataid);
        _result.setDataid(_tmpDataid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpRes_url;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpRes_url = null;
        } else {
          _tmpRes_url = _cursor.getString(_cursorIndexOfResUrl);
        }
        _result.setRes_url(_tmpRes_url);
        final String _tmpImg_dim;
        _tmpImg_dim = _cursor.getString(_cursorIndexOfImgDim);
        _result.setImg_dim(_tmpImg_dim);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _result.setSubTitle(_tmpSubTitle);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _result.setUri(_tmpUri);
        final String _tmpBtnText;
        if (_cursor.isNull(_cursorIndexOfBtnText)) {
          _tmpBtnText = null;
        } else {
          _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
        }
        _result.setBtnText(_tmpBtnText);
        final long _tmpBegintime;
        _tmpBegintime = _cursor.getLong(_cursorIndexOfBegintime);
        _result.setBegintime(_tmpBegintime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final long _tmpMaxShowLimit;
        _tmpMaxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _result.setMaxShowLimit(_tmpMaxShowLimit);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _result.setShowTimes(_tmpShowTimes);
        final int _tmpMaxClickLimit;
        _tmpMaxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _result.setMaxClickLimit(_tmpMaxClickLimit);
        final int _tmpClicked;
        _tmpClicked = _cursor.getInt(_cursorIndexOfClicked);
        _result.setClicked(_tmpClicked);
        final long _tmpPosttime;
        _tmpPosttime = _cursor.getLong(_cursorIndexOfPosttime);
        _result.setPosttime(_tmpPosttime);
        final long _tmpWaitTime;
        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
        _result.setWaitTime(_tmpWaitTime);
      } else {
        // A null result means no record passes the time window and the show and click limits at
        // this moment.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SplashData> queryAllExpired(final long now) {
    // A row counts as expired if its end time is positive and lies within 1800 units after now, or
    // if its show limit is positive and has been reached. For example, with now=1000, endTime=2500
    // is less than 2800 and is selected, while endTime=0 never is. The click counters play no part
    // in this query.
    final String _sql = "SELECT * FROM t_splashes where (endTime > 0 and endTime < (? + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ";
    // One slot for now; the addition of 1800 is done inside SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "res_url");
      final int _cursorIndexOfImgDim = CursorUtil.getColumnIndexOrThrow(_cursor, "img_dim");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btnText");
      final int _cursorIndexOfBegintime = CursorUtil.getColumnIndexOrThrow(_cursor, "begintime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfMaxShowLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowLimit");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfMaxClickLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxClickLimit");
      final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
      // No LIMIT applies here, so the list holds every matching row, ordered by posttime, newest
      // first.
      final List<SplashData> _result = new ArrayList<SplashData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SplashData _item;
        _item = new SplashData();
        final long _tmpDataid;
        _tmpDataid = _cursor.getLong(_cursorIndexOfDataid);
        _item.setDataid(_tmpDataid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpRes_url;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpRes_url = null;
        } else {
          _tmpRes_url = _cursor.getString(_cursorIndexOfResUrl);
        }
        _item.setRes_url(_tmpRes_url);
        final String _tmpImg_dim;
        _tmpImg_dim = _cursor.getString(_cursorIndexOfImgDim);
        _item.setImg_dim(_tmpImg_dim);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.setUri(_tmpUri);
        final String _tmpBtnText;
        if (_cursor.isNull(_cursorIndexOfBtnText)) {
          _tmpBtnText = null;
        } else {
          _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
        }
        _item.setBtnText(_tmpBtnText);
        final long _tmpBegintime;
        _tmpBegintime = _cursor.getLong(_cursorIndexOfBegintime);
        _item.setBegintime(_tmpBegintime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final long _tmpMaxShowLimit;
        _tmpMaxShowLimit = _cursor.getLong(_cursorIndexOfMaxShowLimit);
        _item.setMaxShowLimit(_tmpMaxShowLimit);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        _item.setShowTimes(_tmpShowTimes);
        final int _tmpMaxClickLimit;
        _tmpMaxClickLimit = _cursor.getInt(_cursorIndexOfMaxClickLimit);
        _item.setMaxClickLimit(_tmpMaxClickLimit);
        final int _tmpClicked;
        _tmpClicked = _cursor.getInt(_cursorIndexOfClicked);
        _item.setClicked(_tmpClicked);
        final long _tmpPosttime;
        _tmpPosttime = _cursor.getLong(_cursorIndexOfPosttime);
        _item.setPosttime(_tmpPosttime);
        final long _tmpWaitTime;
        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
        _item.setWaitTime(_tmpWaitTime);
        _result.add(_item);
      }
      // An empty list, not null, means nothing is expired.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so an empty immutable list is returned.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
