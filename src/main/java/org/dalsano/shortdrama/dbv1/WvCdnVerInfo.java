/*
 * Room entity for t_wvcdn_version with one row per non-null u_novel_id primary key; a new object
 * has version -1 and oldBeanUpdateTime 0 until they are set.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_wvcdn_version")
public class WvCdnVerInfo {
  @PrimaryKey
  @NonNull
  @ColumnInfo
  public String u_novel_id;

  @ColumnInfo
  public int version = -1;

  @ColumnInfo
  public long oldBeanUpdateTime = 0;
}
