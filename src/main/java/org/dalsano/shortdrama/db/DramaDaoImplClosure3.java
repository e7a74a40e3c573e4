/*
 * Reusable statement that deletes every t_dramas row whose favFlag is 1, the value
 * DramaDaoImplClosure writes for a true favFlag.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DramaDaoImplClosure3 extends SharedSQLiteStatement {
   public DramaDaoImplClosure3(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public String createQuery() {
      return "DELETE FROM t_dramas where favFlag= 1";
   }
}
