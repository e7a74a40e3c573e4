/*
 * Builds the statement that writes one push detail row, replacing any row it conflicts with, and
 * binds the fifteen fields of a PushDataDetail to its placeholders in column order.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PushDetailDataDao_Impl$1 extends EntityInsertionAdapter<PushDataDetail> {
  protected PushDetailDataDao_Impl$1(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The column list order must match the bind indexes below. With INSERT OR REPLACE, a row that
    // conflicts on a unique key is replaced instead of making the insert fail.
    return "INSERT OR REPLACE INTO `t_pushdetail` (`posttime`,`dataid`,`style`,`adImage`,`adText`,`okText`,`dialogmode`,`uri`,`imageCachePath`,`begintime`,`endTime`,`maxShowLimit`,`showTimes`,`maxClickLimit`,`clicked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PushDataDetail value) {
    stmt.bindLong(1, value.posttime);
    stmt.bindString(2, value.dataid);
    stmt.bindLong(3, value.style);
    // Each nullable text field is written as SQL NULL when absent and as its string otherwise.
    if (value.adImage == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.adImage);
    }
    if (value.adText == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.adText);
    }
    if (value.okText == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.okText);
    }
    stmt.bindLong(7, value.dialogmode);
    if (value.uri == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.uri);
    }
    if (value.imageCachePath == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.imageCachePath);
    }
    // Times, limits and counters are all bound as longs, so int fields widen without loss.
    stmt.bindLong(10, value.begintime);
    stmt.bindLong(11, value.endTime);
    stmt.bindLong(12, value.maxShowLimit);
    stmt.bindLong(13, value.showTimes);
    stmt.bindLong(14, value.maxClickLimit);
    stmt.bindLong(15, value.clicked);
  }
}
