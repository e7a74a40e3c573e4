/*
 * Implements EpisodeResourceDao over a Room database that caches episode content rows in the
 * episode_contents table. Writes go through an insert-or-replace adapter and three shared delete
 * statements, and each write runs inside its own transaction on the one RoomDatabase passed to the
 * constructor. Reads bind a novel id, and optionally an episode id, then map every column of each
 * row back into an EpisodeContentCache. Along the way the headers and others maps become text and
 * back through one shared StringHashMapConverters instance, and booleans become 0/1 integers and
 * back. Every DAO method runs synchronously on the calling thread.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeResourceDao_Impl implements EpisodeResourceDao {
    // Database that every statement and query here runs on; its transaction calls wrap each write,
    // and it is handed to the adapter and the shared statements so they are prepared against it.
    private final RoomDatabase __db;

    // Binds one EpisodeContentCache to the 17 placeholders of the insert SQL; insert(...) below
    // hands it the whole varargs array.
    private final EntityInsertionAdapter<EpisodeContentCache> __insertionAdapterOfEpisodeContentCache;

    // Reusable delete statements built once in the constructor; each is acquired before use and
    // released afterwards, even on failure, so later calls can take it again.
    private final SharedSQLiteStatement __preparedStmtOfClearEmptyEpisodeIds;

    private final SharedSQLiteStatement __preparedStmtOfClearEmptyNovelIds;

    // Only this one of the three statements has a placeholder, bound with the cutoff in
    // clearExpiredEpisodeContentCache.
    private final SharedSQLiteStatement __preparedStmtOfClearExpiredEpisodeContentCache;

    // Shared by insert and both reads: objectToString turns the headers and others maps into
    // column text, and stringToObject turns the text back into maps.
    private final Converters.StringHashMapConverters __stringHashMapConverters = new Converters.StringHashMapConverters();

    // Builds the adapter and the three delete statements up front; none of them executes any SQL
    // until a DAO method is called.
    public EpisodeResourceDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEpisodeContentCache = new EntityInsertionAdapter<EpisodeContentCache>(__db) {
            @Override
            @NonNull
            public final String createQuery() {
                // INSERT OR REPLACE replaces an existing row that clashes on a unique or primary
                // key instead of failing; nullif(?, 0) makes an id of 0 reach the database as NULL
                // rather than 0.
                return "INSERT OR REPLACE INTO `episode_contents` (`id`,`contentType`,`novel_id`,`episodeId`,`name`,`contentMode`,`headers`,`others`,`cachedEnabled`,`cacheInfo`,`enX`,`contentEnX`,`res_sig`,`m3u8_url`,`sig_url`,`updatedBy`,`t`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final EpisodeContentCache value) {
                // Placeholder numbers follow the column list in createQuery, from 1 for id to 17
                // for t, so adding or moving a column means renumbering every bind below.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getContentType());
                // novel_id, episodeId and name are bound as given; explicit NULL branches further
                // down exist only for headers, others, res_sig, m3u8_url and sig_url.
                statement.bindString(3, value.getNovel_id());
                statement.bindString(4, value.getEpisodeId());
                statement.bindString(5, value.getName());
                statement.bindLong(6, value.getContentMode());
                // A null map skips the converter and becomes SQL NULL; a non-null map is converted
                // to text, and if the converter returns null that also becomes NULL.
                final String _tmp = value.getHeaders() == null ? null : __stringHashMapConverters.objectToString(value.getHeaders());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1 = value.getOthers() == null ? null : __stringHashMapConverters.objectToString(value.getOthers());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // Booleans are stored as integers, true as 1 and false as 0; the reads below turn
                // any nonzero value back into true.
                final int _tmp_2 = value.getCachedEnabled() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                statement.bindString(10, value.getCacheInfo());
                final int _tmp_3 = value.getEnX() ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                statement.bindString(12, value.getContentEnX());
                if (value.getRes_sig() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getRes_sig());
                }
                if (value.getM3u8_url() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getM3u8_url());
                }
                if (value.getSig_url() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSig_url());
                }
                // updatedBy and t are bound as 64-bit longs; clearExpiredEpisodeContentCache
                // compares updatedBy against its argument.
                statement.bindLong(16, value.getUpdatedBy());
                statement.bindLong(17, value.getT());
            }
        };
        // Each delete statement is tied to the same database as the insertion adapter.
        this.__preparedStmtOfClearEmptyEpisodeIds = new EpisodeResourceDao_Impl$2(__db);
        this.__preparedStmtOfClearEmptyNovelIds = new EpisodeResourceDao_Impl$3(__db);
        this.__preparedStmtOfClearExpiredEpisodeContentCache = new EpisodeResourceDao_Impl$4(__db);
    }

    // Writes all given items in one transaction. If any bind or insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call. An
    // empty array commits an empty transaction.
    @Override
    public void insert(final EpisodeContentCache... item) {
        // Throws if the caller is inside a Room suspending transaction, which this blocking method
        // may not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEpisodeContentCache.insert(item);
            // Marks the transaction for commit; this is reached only after every item was
            // inserted.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back, so the database is never
            // left with this transaction open.
            __db.endTransaction();
        }
    }

    // Deletes every row whose episodeId is empty or NULL through the shared statement from
    // EpisodeResourceDao_Impl$2; the count of deleted rows is discarded.
    @Override
    public void clearEmptyEpisodeIds() {
        __db.assertNotSuspendingTransaction();
        // acquire() lends out the shared statement; the outer finally gives it back with release()
        // even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEmptyEpisodeIds.acquire();
        try {
            // The transaction sits inside the acquire/release pair, so the statement is released
            // only after the transaction has ended.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearEmptyEpisodeIds.release(_stmt);
        }
    }

    // Same flow as clearEmptyEpisodeIds, but removes rows whose novel_id is empty or NULL.
    @Override
    public void clearEmptyNovelIds() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEmptyNovelIds.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearEmptyNovelIds.release(_stmt);
        }
    }

    // Deletes rows whose updatedBy is less than or equal to the argument; with 500, rows at 499
    // and 500 are removed and a row at 501 stays.
    @Override
    public void clearExpiredEpisodeContentCache(final long updatedBy) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredEpisodeContentCache.acquire();
        int _argIndex = 1;
        // Index 1 is the single placeholder in the statement's SQL; the value is bound before the
        // transaction starts.
        _stmt.bindLong(_argIndex, updatedBy);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearExpiredEpisodeContentCache.release(_stmt);
        }
    }

    // Returns the row that matches both ids, or null when none does. There is no ORDER BY, so if
    // several rows match, the one returned is whichever the cursor yields first.
    @Override
    public EpisodeContentCache dramaResource(final String novelId, final String episodeId) {
        final String _sql = "select * from episode_contents where novel_id = ? AND episodeId = ?";
        // Takes a pooled query object sized for two arguments; it is released in the finally below
        // and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, novelId);
        _argIndex = 2;
        _statement.bindString(_argIndex, episodeId);
        __db.assertNotSuspendingTransaction();
        // Runs the select on the calling thread without a cancellation signal (null) and without
        // copying the cursor (false).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws here instead of mapping the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMode");
            final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfCachedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedEnabled");
            final int _cursorIndexOfCacheInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheInfo");
            final int _cursorIndexOfEnX = CursorUtil.getColumnIndexOrThrow(_cursor, "enX");
            final int _cursorIndexOfContentEnX = CursorUtil.getColumnIndexOrThrow(_cursor, "contentEnX");
            final int _cursorIndexOfResSig = CursorUtil.getColumnIndexOrThrow(_cursor, "res_sig");
            final int _cursorIndexOfM3u8Url = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8_url");
            final int _cursorIndexOfSigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sig_url");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
            final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            final EpisodeContentCache _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new EpisodeContentCache();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                _result.setContentType(_tmpContentType);
                final String _tmpNovel_id;
                _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
                _result.setNovel_id(_tmpNovel_id);
                final String _tmpEpisodeId;
                _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                _result.setEpisodeId(_tmpEpisodeId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpContentMode;
                _tmpContentMode = _cursor.getInt(_cursorIndexOfContentMode);
                _result.setContentMode(_tmpContentMode);
                // headers and others become null when the column is NULL and are passed to
                // stringToObject either way, so the map the entity gets for NULL is whatever the
                // converter returns for null.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfHeaders)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHeaders);
                }
                final Map<String, String> _tmpHeaders;
                _tmpHeaders = __stringHashMapConverters.stringToObject(_tmp);
                _result.setHeaders(_tmpHeaders);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfOthers)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOthers);
                }
                final Map<String, String> _tmpOthers;
                _tmpOthers = __stringHashMapConverters.stringToObject(_tmp_1);
                _result.setOthers(_tmpOthers);
                final boolean _tmpCachedEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCachedEnabled);
                // Any nonzero stored value reads as true; 1 and 2 both give true, and only 0 gives
                // false.
                _tmpCachedEnabled = _tmp_2 != 0;
                _result.setCachedEnabled(_tmpCachedEnabled);
                final String _tmpCacheInfo;
                _tmpCacheInfo = _cursor.getString(_cursorIndexOfCacheInfo);
                _result.setCacheInfo(_tmpCacheInfo);
                final boolean _tmpEnX;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnX);
                _tmpEnX = _tmp_3 != 0;
                _result.setEnX(_tmpEnX);
                final String _tmpContentEnX;
                _tmpContentEnX = _cursor.getString(_cursorIndexOfContentEnX);
                _result.setContentEnX(_tmpContentEnX);
                // res_sig, m3u8_url and sig_url keep SQL NULL as a Java null through an explicit
                // isNull check.
                final String _tmpRes_sig;
                if (_cursor.isNull(_cursorIndexOfResSig)) {
                    _tmpRes_sig = null;
                } else {
                    _tmpRes_sig = _cursor.getString(_cursorIndexOfResSig);
                }
                _result.setRes_sig(_tmpRes_sig);
                final String _tmpM3u8_url;
                if (_cursor.isNull(_cursorIndexOfM3u8Url)) {
                    _tmpM3u8_url = null;
                } else {
                    _tmpM3u8_url = _cursor.getString(_cursorIndexOfM3u8Url);
                }
                _result.setM3u8_url(_tmpM3u8_url);
                final String _tmpSig_url;
                if (_cursor.isNull(_cursorIndexOfSigUrl)) {
                    _tmpSig_url = null;
                } else {
                    _tmpSig_url = _cursor.getString(_cursorIndexOfSigUrl);
                }
                _result.setSig_url(_tmpSig_url);
                final long _tmpUpdatedBy;
                // updatedBy and t are read with getLong, matching the bindLong calls used when
                // writing them.
                _tmpUpdatedBy = _cursor.getLong(_cursorIndexOfUpdatedBy);
                _result.setUpdatedBy(_tmpUpdatedBy);
                final long _tmpT;
                _tmpT = _cursor.getLong(_cursorIndexOfT);
                _result.setT(_tmpT);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether mapping succeeds or
            // throws; the returned entity was filled from copied values, not from the cursor
            // itself.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row for the novel in cursor order, since there is no ORDER BY, or an empty
    // list, never null, when none match. Each row is mapped exactly as in the two-argument
    // overload.
    @Override
    public List<EpisodeContentCache> dramaResource(final String novelId) {
        final String _sql = "select * from episode_contents where novel_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, novelId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMode");
            final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfCachedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedEnabled");
            final int _cursorIndexOfCacheInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheInfo");
            final int _cursorIndexOfEnX = CursorUtil.getColumnIndexOrThrow(_cursor, "enX");
            final int _cursorIndexOfContentEnX = CursorUtil.getColumnIndexOrThrow(_cursor, "contentEnX");
            final int _cursorIndexOfResSig = CursorUtil.getColumnIndexOrThrow(_cursor, "res_sig");
            final int _cursorIndexOfM3u8Url = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8_url");
            final int _cursorIndexOfSigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sig_url");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
            final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
            // Presized to the row count so add() does not have to grow the list while mapping.
            final List<EpisodeContentCache> _result = new ArrayList<EpisodeContentCache>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                final EpisodeContentCache _item;
                _item = new EpisodeContentCache();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                _item.setContentType(_tmpContentType);
                final String _tmpNovel_id;
                _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
                _item.setNovel_id(_tmpNovel_id);
                final String _tmpEpisodeId;
                _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                _item.setEpisodeId(_tmpEpisodeId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpContentMode;
                _tmpContentMode = _cursor.getInt(_cursorIndexOfContentMode);
                _item.setContentMode(_tmpContentMode);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfHeaders)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHeaders);
                }
                final Map<String, String> _tmpHeaders;
                _tmpHeaders = __stringHashMapConverters.stringToObject(_tmp);
                _item.setHeaders(_tmpHeaders);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfOthers)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOthers);
                }
                final Map<String, String> _tmpOthers;
                _tmpOthers = __stringHashMapConverters.stringToObject(_tmp_1);
                _item.setOthers(_tmpOthers);
                final boolean _tmpCachedEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCachedEnabled);
                _tmpCachedEnabled = _tmp_2 != 0;
                _item.setCachedEnabled(_tmpCachedEnabled);
                final String _tmpCacheInfo;
                _tmpCacheInfo = _cursor.getString(_cursorIndexOfCacheInfo);
                _item.setCacheInfo(_tmpCacheInfo);
                final boolean _tmpEnX;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnX);
                _tmpEnX = _tmp_3 != 0;
                _item.setEnX(_tmpEnX);
                final String _tmpContentEnX;
                _tmpContentEnX = _cursor.getString(_cursorIndexOfContentEnX);
                _item.setContentEnX(_tmpContentEnX);
                final String _tmpRes_sig;
                if (_cursor.isNull(_cursorIndexOfResSig)) {
                    _tmpRes_sig = null;
                } else {
                    _tmpRes_sig = _cursor.getString(_cursorIndexOfResSig);
                }
                _item.setRes_sig(_tmpRes_sig);
                final String _tmpM3u8_url;
                if (_cursor.isNull(_cursorIndexOfM3u8Url)) {
                    _tmpM3u8_url = null;
                } else {
                    _tmpM3u8_url = _cursor.getString(_cursorIndexOfM3u8Url);
                }
                _item.setM3u8_url(_tmpM3u8_url);
                final String _tmpSig_url;
                if (_cursor.isNull(_cursorIndexOfSigUrl)) {
                    _tmpSig_url = null;
                } else {
                    _tmpSig_url = _cursor.getString(_cursorIndexOfSigUrl);
                }
                _item.setSig_url(_tmpSig_url);
                final long _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getLong(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final long _tmpT;
                _tmpT = _cursor.getLong(_cursorIndexOfT);
                _item.setT(_tmpT);
                // A fresh entity is added for each row, so the list order is the same as the
                // cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released here even when a column lookup or conversion throws partway
            // through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because the only type converter used here is created inside this class rather than
    // supplied from outside.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
