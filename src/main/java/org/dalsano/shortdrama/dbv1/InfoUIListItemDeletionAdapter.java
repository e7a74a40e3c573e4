/*
 * Binds an item's id to a one-parameter DELETE, so Room's adapter removes rows from
 * t_userinfo_listItem by id alone and ignores the item's other fields.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InfoUIListItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<InfoUIListItem> {
  InfoUIListItemDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `t_userinfo_listItem` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, InfoUIListItem entity) {
    statement.bindString(1, entity.getId());
  }
}
