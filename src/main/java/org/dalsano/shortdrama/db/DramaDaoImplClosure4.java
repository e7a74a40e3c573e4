/*
 * Reusable update that sets lastWatchPosition for one drama; callers bind the position to
 * placeholder 1 and the drama id to placeholder 2.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DramaDaoImplClosure4 extends SharedSQLiteStatement {
   public DramaDaoImplClosure4(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public String createQuery() {
      return "UPDATE t_dramas set lastWatchPosition =?  where id=?";
   }
}
