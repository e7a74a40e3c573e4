/*
 * Turns a SplashData object into one row of t_splashes for Room's insertion adapter. createQuery
 * supplies the statement text once, and bind fills its sixteen placeholders for each entity
 * inserted.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SplashDataDaoImplClosure2 extends EntityInsertionAdapter<SplashData> {
  public SplashDataDaoImplClosure2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With INSERT OR IGNORE, a row that conflicts with a constraint of t_splashes is skipped
    // rather than overwritten, so a stored row keeps its values, showTimes and clicked included.
    return "INSERT OR IGNORE INTO `t_splashes` (`dataid`,`type`,`res_url`,`img_dim`,`subject`,`subTitle`,`uri`,`btnText`,`begintime`,`endTime`,`maxShowLimit`,`showTimes`,`maxClickLimit`,`clicked`,`posttime`,`waitTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SplashData value) {
    // Placeholder indexes follow the column list in createQuery, so adding or reordering a column
    // means changing both together, or values land in the wrong columns.
    stmt.bindLong(1, value.getDataid());
    stmt.bindLong(2, value.getType());
    // A missing text value is bound with bindNull so the column stores SQL NULL.
    if (value.getRes_url() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getRes_url());
    }
    stmt.bindString(4, value.getImg_dim());
    if (value.getSubject() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSubject());
    }
    if (value.getSubTitle() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getSubTitle());
    }
    if (value.getUri() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUri());
    }
    if (value.getBtnText() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getBtnText());
    }
    // The remaining eight fields, begintime through waitTime, are bound with bindLong in column
    // order.
    stmt.bindLong(9, value.getBegintime());
    stmt.bindLong(10, value.getEndTime());
    stmt.bindLong(11, value.getMaxShowLimit());
    stmt.bindLong(12, value.getShowTimes());
    stmt.bindLong(13, value.getMaxClickLimit());
    stmt.bindLong(14, value.getClicked());
    stmt.bindLong(15, value.getPosttime());
    stmt.bindLong(16, value.getWaitTime());
  }
}
