/*
 * Rewrites all ten columns of the t_countdown_evt row whose id equals the entity's id, using
 * eleven positional parameters.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.dalsano.shortdrama.toppush.CountDownEvent;

class CountDownEvtDaoImplClosure3 extends EntityDeletionOrUpdateAdapter<CountDownEvent> {
  public CountDownEvtDaoImplClosure3(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT raises an error on a constraint violation; an id that matches no row updates
    // nothing.
    return "UPDATE OR ABORT `t_countdown_evt` SET `id` = ?,`title` = ?,`adImage` = ?,`adImageDim` = ?,`endTime` = ?,`btnTxt` = ?,`uri` = ?,`filterType` = ?,`lastTime` = ?,`groupId` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CountDownEvent entity) {

    // Positions 1 to 10 follow the SET list. Position 11 repeats the id for the WHERE clause, so
    // id itself never changes here.
    statement.bindString(1, entity.getId());

    statement.bindString(2, entity.getTitle());

    // adImage is nullable, matching the insertion adapter.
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

    statement.bindString(11, entity.getId());
  }
}
