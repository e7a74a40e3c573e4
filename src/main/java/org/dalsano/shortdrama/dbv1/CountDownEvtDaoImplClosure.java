/*
 * Inserts CountDownEvent rows into t_countdown_evt with INSERT OR IGNORE, binding ten fields by
 * position for each entity.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.dalsano.shortdrama.toppush.CountDownEvent;

class CountDownEvtDaoImplClosure extends EntityInsertionAdapter<CountDownEvent> {
  public CountDownEvtDaoImplClosure(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR IGNORE keeps the stored row when a new one conflicts with it, so re-inserting a
    // conflicting event leaves the existing row, including its lastTime, unchanged and raises no
    // error.
    return "INSERT OR IGNORE INTO `t_countdown_evt` (`id`,`title`,`adImage`,`adImageDim`,`endTime`,`btnTxt`,`uri`,`filterType`,`lastTime`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CountDownEvent entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getTitle());
    // adImage is the only nullable field; the rest go straight to bindString or bindLong.
    if (entity.getAdImage() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getAdImage());
    }
    statement.bindString(4, entity.getAdImageDim());
    statement.bindLong(5, entity.getEndTime());
    statement.bindString(6, entity.getBtnTxt());
    statement.bindString(7, entity.getUri());
    statement.bindLong(8, entity.getFilterType());
    statement.bindLong(9, entity.getLastTime());
    statement.bindString(10, entity.getGroupId());
  }
}
