/*
 * Turns a DramaResource into the bound arguments of an insert-or-replace into t_drama_resources,
 * for DramaResourceDao_Impl.insert. Bind positions 1 to 7 follow the column list in createQuery,
 * so both must change together.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaResourceInsertionAdapter extends EntityInsertionAdapter<DramaResource> {
  DramaResourceInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `t_drama_resources` (`episodeId`,`dramaId`,`res_sig`,`m3u8_url`,`sig_url`,`vip`,`updatedBy`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final DramaResource entity) {
    stmt.bindLong(1, entity.getEpisodeId());
    stmt.bindLong(2, entity.getDramaId());
    // A null string is bound as SQL NULL instead of being passed to bindString.
    if (entity.getRes_sig() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getRes_sig());
    }
    if (entity.getM3u8_url() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getM3u8_url());
    }
    if (entity.getSig_url() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getSig_url());
    }
    stmt.bindLong(6, entity.getVip());
    stmt.bindLong(7, entity.getUpdatedBy());
  }
}
