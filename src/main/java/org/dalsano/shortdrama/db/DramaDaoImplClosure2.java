/*
 * Room delete adapter that removes a drama row from t_dramas by matching its id; only the id of
 * the passed DramaInfo is read.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaDaoImplClosure2 extends EntityDeletionOrUpdateAdapter<DramaInfo> {
   public DramaDaoImplClosure2(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `t_dramas` WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, DramaInfo info) {
      // Binds the single placeholder; all other fields are ignored, so any object carrying the
      // right id deletes that row.
      statement.bindLong(1, info.getId());
   }
}
