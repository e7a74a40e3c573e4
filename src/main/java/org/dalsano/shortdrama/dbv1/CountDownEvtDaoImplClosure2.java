/*
 * Deletes a CountDownEvent's row from t_countdown_evt by id, binding only that field for each
 * entity passed in.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.dalsano.shortdrama.toppush.CountDownEvent;

class CountDownEvtDaoImplClosure2 extends EntityDeletionOrUpdateAdapter<CountDownEvent> {
  public CountDownEvtDaoImplClosure2(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `t_countdown_evt` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CountDownEvent entity) {
    // Other fields of the entity are ignored; an id with no row deletes nothing.
    statement.bindString(1, entity.getId());
  }
}
