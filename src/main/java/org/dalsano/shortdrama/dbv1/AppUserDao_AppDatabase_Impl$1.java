/*
 * Room insertion adapter that writes a UserInfo into t_user with INSERT OR REPLACE, binding the
 * entity's fields in the same order as the eighteen columns listed in createQuery.
 * AppUserDao_AppDatabase_Impl holds one instance and uses it for both its single and varargs
 * inserts.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.dalsano.shortdrama.api.bean.UserInfo;

class AppUserDao_AppDatabase_Impl$1 extends EntityInsertionAdapter<UserInfo> {
   public AppUserDao_AppDatabase_Impl$1(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, UserInfo info) {
      // uid is bound without a null check, so a UserInfo whose uid is null makes bindString throw
      // instead of being written.
      statement.bindString(1, info.getUid());
      if (info.getNickname() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, info.getNickname());
      }

      if (info.getAvatar_url() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, info.getAvatar_url());
      }

      statement.bindLong(4, info.getDiamonds());
      statement.bindLong(5, info.getVip());
      statement.bindLong(6, info.getVip_expired());
      statement.bindLong(7, info.getRegistertime());
      if (info.getEmail() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, info.getEmail());
      }

      if (info.getPhone() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, info.getPhone());
      }

      if (info.getLogin_platform() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, info.getLogin_platform());
      }

      if (info.getGoogle_authtoken() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, info.getGoogle_authtoken());
      }

      if (info.getDid() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, info.getDid());
      }

      statement.bindLong(13, info.getSubs_goldvip_expired());
      statement.bindLong(14, info.getHasReviewApp());
      // _id is bound fifteenth, after hasReviewApp, because that is its place in the column list,
      // not first.
      statement.bindLong(15, info.get_id());
      if (info.getContentTags() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, info.getContentTags());
      }

      if (info.getGender() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, info.getGender());
      }

      if (info.getGenderCover() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, info.getGenderCover());
      }

   }

   @Override
   public String createQuery() {
      // The column order here defines placeholder indexes 1 to 18 used by bind; changing one
      // without the other writes values into the wrong columns.
      return "INSERT OR REPLACE INTO `t_user` (`uid`,`nickname`,`avatar_url`,`diamonds`,`vip`,`vip_expired`,`registertime`,`email`,`phone`,`login_platform`,`google_authtoken`,`did`,`subs_goldvip_expired`,`hasReviewApp`,`_id`,`contentTags`,`gender`,`genderCover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
