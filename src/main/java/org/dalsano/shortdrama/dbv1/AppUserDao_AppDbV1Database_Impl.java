/*
 * Saves and loads user profile records in the SQLite table t_user through Room. Both write
 * methods, createOrUpdateDBUser and insert, send their objects through one shared insertion
 * adapter inside a transaction. Its SQL is INSERT OR REPLACE, so a row that collides with an
 * existing key replaces that row and does not fail. getAll reads every row using fixed column
 * positions. getAppUser looks up a single uid and finds its columns by name. Each read borrows a
 * pooled query object, and its finally block closes the cursor and hands the query back.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dalsano.shortdrama.api.bean.UserInfo;

/**
 * Implements AppUserDao on top of one RoomDatabase. It holds no per-call state beyond the shared
 * insertion adapter, so every call works only on the database.
 */
public final class AppUserDao_AppDbV1Database_Impl implements AppUserDao {
  /**
   * The database that every method uses. Each method calls assertNotSuspendingTransaction on it
   * before it touches the tables.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. Both createOrUpdateDBUser and insert share it, so they write
   * rows with exactly the same SQL and bindings.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public AppUserDao_AppDbV1Database_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL text and maps each UserInfo field onto a placeholder. Room then
    // runs that statement once for each object it is given.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders in the same column order that bind uses. Adding or reordering a
        // column means changing this list and the bind indexes together, or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `t_user` (`uid`,`nickname`,`avatar_url`,`diamonds`,`vip`,`vip_expired`,`registertime`,`email`,`phone`,`login_platform`,`google_authtoken`,`did`,`subs_goldvip_expired`,`hasReviewApp`,`_id`,`contentTags`,`gender`,`genderCover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfo value) {
        // Binding indexes start at 1, not 0. Unlike the nullable text fields below, uid has no
        // bindNull branch, so callers are expected to set it.
        statement.bindString(1, value.getUid());
        // Each nullable String field is written as SQL NULL when it is null, so reads can bring it
        // back as null.
        if (value.getNickname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNickname());
        }
        if (value.getAvatar_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatar_url());
        }
        // int and long fields are written with bindLong. The int values widen without loss, and no
        // null case exists for primitives.
        statement.bindLong(4, value.getDiamonds());
        statement.bindLong(5, value.getVip());
        statement.bindLong(6, value.getVip_expired());
        statement.bindLong(7, value.getRegistertime());
        if (value.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhone());
        }
        if (value.getLogin_platform() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLogin_platform());
        }
        if (value.getGoogle_authtoken() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGoogle_authtoken());
        }
        if (value.getDid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDid());
        }
        statement.bindLong(13, value.getSubs_goldvip_expired());
        statement.bindLong(14, value.getHasReviewApp());
        // _id is bound straight from the object like any other column. The stored value is
        // whatever the object holds, not a number SQLite picks.
        statement.bindLong(15, value.get_id());
        if (value.getContentTags() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getContentTags());
        }
        if (value.getGender() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getGender());
        }
        if (value.getGenderCover() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getGenderCover());
        }
      }
    };
  }

  /**
   * No type converters are needed. Every UserInfo field maps directly onto a TEXT or INTEGER
   * column.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes a single user. Because of OR REPLACE, the same call creates a new row or overwrites an
   * existing one.
   */
  @Override
  public void createOrUpdateDBUser(final UserInfo user) {
    // Stops this blocking call from running inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // begin, then setTransactionSuccessful, then endTransaction in finally. If insert throws, the
    // success flag is never set, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfo> getAll() {
    // The columns are listed explicitly in a fixed order. This guarantees positions 0 to 17 below,
    // so no name lookups are needed.
    final String _sql = "SELECT `t_user`.`uid` AS `uid`, `t_user`.`nickname` AS `nickname`, `t_user`.`avatar_url` AS `avatar_url`, `t_user`.`diamonds` AS `diamonds`, `t_user`.`vip` AS `vip`, `t_user`.`vip_expired` AS `vip_expired`, `t_user`.`registertime` AS `registertime`, `t_user`.`email` AS `email`, `t_user`.`phone` AS `phone`, `t_user`.`login_platform` AS `login_platform`, `t_user`.`google_authtoken` AS `google_authtoken`, `t_user`.`did` AS `did`, `t_user`.`subs_goldvip_expired` AS `subs_goldvip_expired`, `t_user`.`hasReviewApp` AS `hasReviewApp`, `t_user`.`_id` AS `_id`, `t_user`.`contentTags` AS `contentTags`, `t_user`.`gender` AS `gender`, `t_user`.`genderCover` AS `genderCover` FROM t_user";
    // Borrows a query object from a shared pool, with zero bind arguments. The finally block must
    // release it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, and the cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed indexes depend on the column order in the SELECT above. They have to change
      // with it, or fields will be read from the wrong columns.
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfNickname = 1;
      final int _cursorIndexOfAvatarUrl = 2;
      final int _cursorIndexOfDiamonds = 3;
      final int _cursorIndexOfVip = 4;
      final int _cursorIndexOfVipExpired = 5;
      final int _cursorIndexOfRegistertime = 6;
      final int _cursorIndexOfEmail = 7;
      final int _cursorIndexOfPhone = 8;
      final int _cursorIndexOfLoginPlatform = 9;
      final int _cursorIndexOfGoogleAuthtoken = 10;
      final int _cursorIndexOfDid = 11;
      final int _cursorIndexOfSubsGoldvipExpired = 12;
      final int _cursorIndexOfHasReviewApp = 13;
      final int _cursorIndexOfId = 14;
      final int _cursorIndexOfContentTags = 15;
      final int _cursorIndexOfGender = 16;
      final int _cursorIndexOfGenderCover = 17;
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfo _item;
        _item = new UserInfo();
        final String _tmpUid;
        // uid is read without an isNull check, matching how it is written without a bindNull
        // branch.
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpNickname;
        // For each nullable text column, isNull is checked first, so a stored NULL becomes null on
        // the object.
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setAvatar_url(_tmpAvatar_url);
        final int _tmpDiamonds;
        // diamonds, vip and hasReviewApp are read as int. The expiry and time columns and _id are
        // read as long, matching the Java field types.
        _tmpDiamonds = _cursor.getInt(_cursorIndexOfDiamonds);
        _item.setDiamonds(_tmpDiamonds);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final long _tmpVip_expired;
        _tmpVip_expired = _cursor.getLong(_cursorIndexOfVipExpired);
        _item.setVip_expired(_tmpVip_expired);
        final long _tmpRegistertime;
        _tmpRegistertime = _cursor.getLong(_cursorIndexOfRegistertime);
        _item.setRegistertime(_tmpRegistertime);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpLogin_platform;
        if (_cursor.isNull(_cursorIndexOfLoginPlatform)) {
          _tmpLogin_platform = null;
        } else {
          _tmpLogin_platform = _cursor.getString(_cursorIndexOfLoginPlatform);
        }
        _item.setLogin_platform(_tmpLogin_platform);
        final String _tmpGoogle_authtoken;
        if (_cursor.isNull(_cursorIndexOfGoogleAuthtoken)) {
          _tmpGoogle_authtoken = null;
        } else {
          _tmpGoogle_authtoken = _cursor.getString(_cursorIndexOfGoogleAuthtoken);
        }
        _item.setGoogle_authtoken(_tmpGoogle_authtoken);
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _item.setDid(_tmpDid);
        final long _tmpSubs_goldvip_expired;
        _tmpSubs_goldvip_expired = _cursor.getLong(_cursorIndexOfSubsGoldvipExpired);
        _item.setSubs_goldvip_expired(_tmpSubs_goldvip_expired);
        final int _tmpHasReviewApp;
        _tmpHasReviewApp = _cursor.getInt(_cursorIndexOfHasReviewApp);
        _item.setHasReviewApp(_tmpHasReviewApp);
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp_id);
        final String _tmpContentTags;
        if (_cursor.isNull(_cursorIndexOfContentTags)) {
          _tmpContentTags = null;
        } else {
          _tmpContentTags = _cursor.getString(_cursorIndexOfContentTags);
        }
        _item.setContentTags(_tmpContentTags);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpGenderCover;
        if (_cursor.isNull(_cursorIndexOfGenderCover)) {
          _tmpGenderCover = null;
        } else {
          _tmpGenderCover = _cursor.getString(_cursorIndexOfGenderCover);
        }
        _item.setGenderCover(_tmpGenderCover);
        // One UserInfo is added per row, in the order the cursor returns them. The query has no
        // ORDER BY, so that order is not fixed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. This runs even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo getAppUser(final String uid) {
    // SELECT * does not fix the column order, which is why this method finds each column by name
    // instead of by position.
    final String _sql = "SELECT * FROM t_user WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, with no null check on uid.
    _statement.bindString(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing, rather than returning -1 and
      // reading the wrong data later.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfDiamonds = CursorUtil.getColumnIndexOrThrow(_cursor, "diamonds");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_expired");
      final int _cursorIndexOfRegistertime = CursorUtil.getColumnIndexOrThrow(_cursor, "registertime");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLoginPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "login_platform");
      final int _cursorIndexOfGoogleAuthtoken = CursorUtil.getColumnIndexOrThrow(_cursor, "google_authtoken");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfSubsGoldvipExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "subs_goldvip_expired");
      final int _cursorIndexOfHasReviewApp = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReviewApp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfContentTags = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTags");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfGenderCover = CursorUtil.getColumnIndexOrThrow(_cursor, "genderCover");
      final UserInfo _result;
      // Only the first matching row is mapped. Any further rows with the same uid are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatar_url(_tmpAvatar_url);
        final int _tmpDiamonds;
        _tmpDiamonds = _cursor.getInt(_cursorIndexOfDiamonds);
        _result.setDiamonds(_tmpDiamonds);
        final int _tmpVip;
        _tmpVip = _cursor.getInt(_cursorIndexOfVip);
        _result.setVip(_tmpVip);
        final long _tmpVip_expired;
        _tmpVip_expired = _cursor.getLong(_cursorIndexOfVipExpired);
        _result.setVip_expired(_tmpVip_expired);
        final long _tmpRegistertime;
        _tmpRegistertime = _cursor.getLong(_cursorIndexOfRegistertime);
        _result.setRegistertime(_tmpRegistertime);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpLogin_platform;
        if (_cursor.isNull(_cursorIndexOfLoginPlatform)) {
          _tmpLogin_platform = null;
        } else {
          _tmpLogin_platform = _cursor.getString(_cursorIndexOfLoginPlatform);
        }
        _result.setLogin_platform(_tmpLogin_platform);
        final String _tmpGoogle_authtoken;
        if (_cursor.isNull(_cursorIndexOfGoogleAuthtoken)) {
          _tmpGoogle_authtoken = null;
        } else {
          _tmpGoogle_authtoken = _cursor.getString(_cursorIndexOfGoogleAuthtoken);
        }
        _result.setGoogle_authtoken(_tmpGoogle_authtoken);
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _result.setDid(_tmpDid);
        final long _tmpSubs_goldvip_expired;
        _tmpSubs_goldvip_expired = _cursor.getLong(_cursorIndexOfSubsGoldvipExpired);
        _result.setSubs_goldvip_expired(_tmpSubs_goldvip_expired);
        final int _tmpHasReviewApp;
        _tmpHasReviewApp = _cursor.getInt(_cursorIndexOfHasReviewApp);
        _result.setHasReviewApp(_tmpHasReviewApp);
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp_id);
        final String _tmpContentTags;
        if (_cursor.isNull(_cursorIndexOfContentTags)) {
          _tmpContentTags = null;
        } else {
          _tmpContentTags = _cursor.getString(_cursorIndexOfContentTags);
        }
        _result.setContentTags(_tmpContentTags);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpGenderCover;
        if (_cursor.isNull(_cursorIndexOfGenderCover)) {
          _tmpGenderCover = null;
        } else {
          _tmpGenderCover = _cursor.getString(_cursorIndexOfGenderCover);
        }
        _result.setGenderCover(_tmpGenderCover);
      } else {
        // When no row has this uid, the method returns null rather than an empty object, so
        // callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup here is the same as in getAll: the cursor is closed, then the query is
      // released, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final UserInfo... persons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and run with the same OR REPLACE statement. Duplicate keys within
      // one array leave the last one written.
      __insertionAdapterOfUserInfo.insert(persons);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path. It commits only when the line above has run.
      __db.endTransaction();
    }
  }
}
