/*
 * Reads and writes user profiles in t_user through Room. Both write paths hand UserInfo objects to
 * the shared insertion adapter inside a transaction, and the two read paths map cursor rows back
 * into new UserInfo objects. Reads acquire a pooled RoomSQLiteQuery and must close the cursor and
 * release the query when done, which each read does in a finally block. Each method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalsano.shortdrama.api.bean.UserInfo;

public final class AppUserDao_AppDatabase_Impl implements AppUserDao {
   /**
    * Database shared by every method; it supplies the transactions and runs the queries.
    */
   private final RoomDatabase __db;
   /**
    * Created once in the constructor from the same database and reused for every insert.
    */
   private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

   public AppUserDao_AppDatabase_Impl(@NonNull RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserInfo = new AppUserDao_AppDatabase_Impl$1(__db);
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void createOrUpdateDBUser(UserInfo info) {
      this.__db.assertNotSuspendingTransaction();
      // The transaction makes the write all-or-nothing: if insert throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls it back.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfUserInfo.insert(info);
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on success and failure alike, so the transaction is never left open.
         this.__db.endTransaction();
      }

   }

   @Override
   public List<UserInfo> getAll() {
      // The aliased column list fixes the result order, which is why the loop reads fixed indexes
      // 0 to 17 instead of looking columns up by name; the 0 means no bound arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `t_user`.`uid` AS `uid`, `t_user`.`nickname` AS `nickname`, `t_user`.`avatar_url` AS `avatar_url`, `t_user`.`diamonds` AS `diamonds`, `t_user`.`vip` AS `vip`, `t_user`.`vip_expired` AS `vip_expired`, `t_user`.`registertime` AS `registertime`, `t_user`.`email` AS `email`, `t_user`.`phone` AS `phone`, `t_user`.`login_platform` AS `login_platform`, `t_user`.`google_authtoken` AS `google_authtoken`, `t_user`.`did` AS `did`, `t_user`.`subs_goldvip_expired` AS `subs_goldvip_expired`, `t_user`.`hasReviewApp` AS `hasReviewApp`, `t_user`.`_id` AS `_id`, `t_user`.`contentTags` AS `contentTags`, `t_user`.`gender` AS `gender`, `t_user`.`genderCover` AS `genderCover` FROM t_user", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList<UserInfo> result;
      try {
         // Sized from the row count; an empty table yields an empty list, never null.
         result = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            UserInfo info = new UserInfo();
            // uid is read directly, while each nullable text column checks isNull first so that a
            // NULL becomes a null field.
            info.setUid(cursor.getString(0));
            info.setNickname(cursor.isNull(1) ? null : cursor.getString(1));
            info.setAvatar_url(cursor.isNull(2) ? null : cursor.getString(2));
            info.setDiamonds(cursor.getInt(3));
            info.setVip(cursor.getInt(4));
            info.setVip_expired(cursor.getLong(5));
            info.setRegistertime(cursor.getLong(6));
            info.setEmail(cursor.isNull(7) ? null : cursor.getString(7));
            info.setPhone(cursor.isNull(8) ? null : cursor.getString(8));
            info.setLogin_platform(cursor.isNull(9) ? null : cursor.getString(9));
            info.setGoogle_authtoken(cursor.isNull(10) ? null : cursor.getString(10));
            info.setDid(cursor.isNull(11) ? null : cursor.getString(11));
            info.setSubs_goldvip_expired(cursor.getLong(12));
            info.setHasReviewApp(cursor.getInt(13));
            info.set_id(cursor.getLong(14));
            info.setContentTags(cursor.isNull(15) ? null : cursor.getString(15));
            info.setGender(cursor.isNull(16) ? null : cursor.getString(16));
            info.setGenderCover(cursor.isNull(17) ? null : cursor.getString(17));
            result.add(info);
         }
      } finally {
         // The cursor is closed and the pooled query released even if mapping throws, so the query
         // object goes back to Room's pool.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public UserInfo getAppUser(String uid) {
      // SELECT * leaves the column order to the table, so the indexes are looked up by name below
      // rather than hard-coded.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_user WHERE uid=?", 1);
      query.bindString(1, uid);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      UserInfo info;
      try {
         // getColumnIndexOrThrow fails at once if an expected column is absent, instead of reading
         // a wrong one.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
         int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
         int diamondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diamonds");
         int vipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vip");
         int vipExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vip_expired");
         int registerTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registertime");
         int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
         int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
         int loginPlatformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login_platform");
         int googleAuthTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "google_authtoken");
         int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
         int goldVipExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subs_goldvip_expired");
         int hasReviewAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasReviewApp");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
         int contentTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentTags");
         int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
         int genderCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genderCover");
         // Only the first matching row is mapped; any further rows are ignored, and no row at all
         // gives null, so callers must handle null for an unknown uid.
         if (cursor.moveToFirst()) {
            info = new UserInfo();
            info.setUid(cursor.getString(uidIndex));
            info.setNickname(cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex));
            info.setAvatar_url(cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex));
            info.setDiamonds(cursor.getInt(diamondsIndex));
            info.setVip(cursor.getInt(vipIndex));
            info.setVip_expired(cursor.getLong(vipExpiredIndex));
            info.setRegistertime(cursor.getLong(registerTimeIndex));
            info.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
            info.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
            info.setLogin_platform(cursor.isNull(loginPlatformIndex) ? null : cursor.getString(loginPlatformIndex));
            info.setGoogle_authtoken(cursor.isNull(googleAuthTokenIndex) ? null : cursor.getString(googleAuthTokenIndex));
            info.setDid(cursor.isNull(didIndex) ? null : cursor.getString(didIndex));
            info.setSubs_goldvip_expired(cursor.getLong(goldVipExpiredIndex));
            info.setHasReviewApp(cursor.getInt(hasReviewAppIndex));
            info.set_id(cursor.getLong(idIndex));
            info.setContentTags(cursor.isNull(contentTagsIndex) ? null : cursor.getString(contentTagsIndex));
            info.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
            info.setGenderCover(cursor.isNull(genderCoverIndex) ? null : cursor.getString(genderCoverIndex));
         } else {
            info = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return info;
   }

   @Override
   public void insert(UserInfo... infos) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfUserInfo.insert(infos);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
