/*
 * Turns a FuncItem into the nine bound arguments of an insert-or-replace into t_labfuncs, used by
 * FuncItemDao_Impl.inserts; positions 1 to 9 follow the column list in createQuery.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FuncItemInsertionAdapter extends EntityInsertionAdapter<FuncItem> {
  FuncItemInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `t_labfuncs` (`adTxt`,`uri`,`title`,`cover`,`sortFlag`,`openState`,`helpHtml`,`itemType`,`uiFlag`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final FuncItem entity) {
    // Text fields go to bindString with no null branch, so adTxt, uri, title, cover and helpHtml
    // must be non-null.
    stmt.bindString(1, entity.getAdTxt());
    stmt.bindString(2, entity.getUri());
    stmt.bindString(3, entity.getTitle());
    stmt.bindString(4, entity.getCover());
    stmt.bindLong(5, entity.getSortFlag());
    stmt.bindLong(6, entity.getOpenState());
    stmt.bindString(7, entity.getHelpHtml());
    stmt.bindLong(8, entity.getItemType());
    stmt.bindLong(9, entity.getUiFlag());
  }
}
