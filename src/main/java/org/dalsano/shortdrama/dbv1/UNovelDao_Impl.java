/*
 * Stores and loads UNovel records in the SQLite table t_u_novels through Room, mapping each object
 * to 35 columns and back. Writes go through insert, update and delete adapters and reusable
 * statements that the constructor builds once, and each write runs inside a transaction that
 * commits only when the statement finishes without an exception. Blocking reads take a pooled
 * query and walk a cursor into fresh UNovel objects. They close the cursor and release the query
 * in a finally block. The Flow reads keep their query for the life of the Flow and run it again
 * whenever t_u_novels is written. Two converter instances turn the chapter fields and the `other`
 * map into text and back.
 */
package org.dalsano.shortdrama.dbv1;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UNovelDao over one RoomDatabase. The only state is the database handle, the reusable
 * statement holders and the two converters, all set once at construction and never reassigned.
 * Every method except the Flow ones takes the statement or query it needs, uses it and gives it
 * back before returning. The Flow methods keep their query object for as long as the returned
 * Flow's callable is alive.
 */
public final class UNovelDao_Impl implements UNovelDao {
    /**
     * Database handle used by every query, transaction and statement in this class. It is also
     * passed to each adapter and shared statement at construction, so all of them compile and run
     * against this same database.
     */
    private final RoomDatabase __db;
    /**
     * Runs one delete per object for delete(). Its statement text and bindings are defined by
     * UNovelDaoImplClosure3. The callers here only pass whole UNovel objects to it.
     */
    private final EntityDeletionOrUpdateAdapter<UNovel> __deletionAdapterOfUNovel;
    /**
     * Writer used by insert(). Its INSERT OR REPLACE statement replaces any existing row that the
     * new row collides with on a uniqueness constraint, instead of failing.
     */
    private final EntityInsertionAdapter<UNovel> __insertionAdapterOfUNovel;
    /**
     * Writer used by insertOnly(). Its INSERT OR ABORT statement throws on any constraint conflict
     * and leaves the existing row untouched.
     */
    private final EntityInsertionAdapter<UNovel> __insertionAdapterOfUNovel_1;
    /**
     * Reusable statement for clearAllFavs(). The caller binds no arguments and runs it once per
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAllFavs;
    /**
     * Reusable statement for deleteById(). The caller binds a single string at position 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Reusable statement for upProgress(). The caller binds three values at positions 1 to 3, in
     * the order shown in that method.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpProgress;
    /**
     * Reusable statement for updateGuessLike(). The caller binds two strings, in the opposite
     * order to the method's parameters.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateGuessLike;
    /**
     * Full-row updater for update(). For each object it rewrites all 35 columns of the row whose
     * id equals that object's id. Position 36 carries the WHERE value.
     */
    private final EntityDeletionOrUpdateAdapter<UNovel> __updateAdapterOfUNovel;
    /**
     * Converts the two chapter-valued fields, newstChapter and lastWatchEpisode, to text when
     * binding and back to objects when reading. This one instance serves all three writers and
     * every read method. The writers skip it for a null field, but the readers pass null into it
     * for a NULL column.
     */
    private final Converters.ChapterConverters __chapterConverters = new Converters.ChapterConverters();
    /**
     * Converts the `other` map to the text stored at position 31 and parses it back on every read.
     * Unlike the chapter fields, this value reaches the converter directly in both directions,
     * with no null test before it.
     */
    private final Converters.HashMapConverters __hashMapConverters = new Converters.HashMapConverters();

    /**
     * Construction only wires objects together: the three entity adapters, the update adapter and
     * the four shared statements all receive the same database. Room compiles each SQL statement
     * lazily, the first time the statement is acquired, so nothing here touches the database file.
     */
    public UNovelDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binding for insert(). The 35 positions follow the column list in createQuery exactly:
        // position 1 is contentType, 2 is id, and so on up to 35 for newestChapterTitle. If a
        // column is added or moved, this bind method, the one in insertOnly's adapter, the update
        // adapter, the SQL texts and every fixed-index reader must all change together.
        this.__insertionAdapterOfUNovel = new EntityInsertionAdapter<UNovel>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UNovel uNovel) {
                // Integer fields are bound with bindLong, which widens an int without loss. The
                // readers later narrow these columns with getInt or getLong, one field at a time.
                supportSQLiteStatement.bindLong(1, uNovel.getContentType());
                // The id is bound with no null branch, and so are role, title, author and score
                // further down. These getters must therefore return non-null strings. Only the
                // fields wrapped in an explicit null test may be absent.
                supportSQLiteStatement.bindString(2, uNovel.getId());
                // A null drama_id takes the bindNull path, so the row stores SQL NULL. The readers
                // test isNull and turn that back into Java null, not into an empty string.
                if (uNovel.getDrama_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, uNovel.getDrama_id());
                }
                supportSQLiteStatement.bindString(4, uNovel.getRole());
                supportSQLiteStatement.bindString(5, uNovel.getTitle());
                if (uNovel.getCover_url() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, uNovel.getCover_url());
                }
                if (uNovel.getIntroduction() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, uNovel.getIntroduction());
                }
                // Positions 8 to 15 are plain numbers. On read, total_episodes, iscompleted, words
                // and paid_chapter_start_id come back through getInt. episodeUpdateTime,
                // lastUpdateBy and createTime come back through getLong, so each value must fit
                // the width its reader uses.
                supportSQLiteStatement.bindLong(8, uNovel.getTotal_episodes());
                supportSQLiteStatement.bindLong(9, uNovel.getIscompleted());
                supportSQLiteStatement.bindLong(10, uNovel.getWords());
                supportSQLiteStatement.bindString(11, uNovel.getAuthor());
                supportSQLiteStatement.bindLong(12, uNovel.getPaid_chapter_start_id());
                supportSQLiteStatement.bindLong(13, uNovel.getEpisodeUpdateTime());
                supportSQLiteStatement.bindLong(14, uNovel.getLastUpdateBy());
                supportSQLiteStatement.bindLong(15, uNovel.getCreateTime());
                // A null chapter skips the converter and becomes NULL. A non-null chapter is
                // stored as the converter's text, and if the converter itself returns null, the
                // next test still stores NULL instead of calling bindString.
                String objectToString = uNovel.getNewstChapter() == null ? null : UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getNewstChapter());
                if (objectToString == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, objectToString);
                }
                supportSQLiteStatement.bindLong(17, uNovel.getLastTime());
                supportSQLiteStatement.bindLong(18, uNovel.getGroup());
                // The boolean is stored as 1 or 0. Several queries below filter on favFlag = 1,
                // and every reader maps any non-zero value back to true, so a value of 2 written
                // by other code would read as favourited here but fail those filters.
                supportSQLiteStatement.bindLong(19, uNovel.getFavFlag() ? 1L : 0L);
                supportSQLiteStatement.bindLong(20, uNovel.getTotal_views());
                supportSQLiteStatement.bindLong(21, uNovel.getTotal_favors());
                supportSQLiteStatement.bindString(22, uNovel.getScore());
                supportSQLiteStatement.bindLong(23, uNovel.getFollows());
                supportSQLiteStatement.bindLong(24, uNovel.getQuality());
                // newFlag is bound with bindLong and read back with getLong, so it keeps the full
                // 64-bit range. The neighbouring counters are read with getInt.
                supportSQLiteStatement.bindLong(25, uNovel.getNewFlag());
                if (uNovel.getGuess_like() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, uNovel.getGuess_like());
                }
                supportSQLiteStatement.bindLong(27, uNovel.getLastWatchOffset());
                // The second chapter field uses the same two-step null handling as position 16. A
                // null field, or a null converter result, stores NULL.
                String objectToString2 = uNovel.getLastWatchEpisode() != null ? UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getLastWatchEpisode()) : null;
                if (objectToString2 == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, objectToString2);
                }
                supportSQLiteStatement.bindLong(29, uNovel.getLastCheckCount());
                supportSQLiteStatement.bindLong(30, uNovel.getLastCheckTime());
                // The map's converted text is bound with bindString and no null branch, so the
                // converter must produce a non-null string for every value stored in `other`.
                supportSQLiteStatement.bindString(31, UNovelDao_Impl.this.__hashMapConverters.objectToString(uNovel.getOther()));
                supportSQLiteStatement.bindLong(32, uNovel.getTotalTime());
                supportSQLiteStatement.bindLong(33, uNovel.getSubTitleAddTime());
                if (uNovel.getTags() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, uNovel.getTags());
                }
                if (uNovel.getNewestChapterTitle() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, uNovel.getNewestChapterTitle());
                }
            }

            @Override
            @NonNull
            public final String createQuery() {
                // Under INSERT OR REPLACE, a new row that collides with an existing row on a
                // uniqueness constraint causes SQLite to delete the old row and insert the new
                // one. Every column, favFlag and progress included, then takes the new object's
                // values. Example: inserting an object with favFlag false over a favourited row it
                // collides with leaves that row unfavourited.
                return "INSERT OR REPLACE INTO `t_u_novels` (`contentType`,`id`,`drama_id`,`role`,`title`,`cover_url`,`introduction`,`total_episodes`,`iscompleted`,`words`,`author`,`paid_chapter_start_id`,`episodeUpdateTime`,`lastUpdateBy`,`createTime`,`newstChapter`,`lastTime`,`groupId`,`favFlag`,`total_views`,`total_favors`,`score`,`follows`,`quality`,`newFlag`,`guess_like`,`lastWatchOffset`,`lastWatchEpisode`,`lastCheckCount`,`lastCheckTime`,`other`,`totalTime`,`subTitleAddTime`,`tags`,`newestChapterTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binding for insertOnly(). It matches the adapter above position by position, and only
        // the conflict clause in createQuery differs, so any column change must be applied to both
        // bind methods alike.
        this.__insertionAdapterOfUNovel_1 = new EntityInsertionAdapter<UNovel>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UNovel uNovel) {
                supportSQLiteStatement.bindLong(1, uNovel.getContentType());
                supportSQLiteStatement.bindString(2, uNovel.getId());
                if (uNovel.getDrama_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, uNovel.getDrama_id());
                }
                supportSQLiteStatement.bindString(4, uNovel.getRole());
                supportSQLiteStatement.bindString(5, uNovel.getTitle());
                if (uNovel.getCover_url() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, uNovel.getCover_url());
                }
                if (uNovel.getIntroduction() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, uNovel.getIntroduction());
                }
                supportSQLiteStatement.bindLong(8, uNovel.getTotal_episodes());
                supportSQLiteStatement.bindLong(9, uNovel.getIscompleted());
                supportSQLiteStatement.bindLong(10, uNovel.getWords());
                supportSQLiteStatement.bindString(11, uNovel.getAuthor());
                supportSQLiteStatement.bindLong(12, uNovel.getPaid_chapter_start_id());
                supportSQLiteStatement.bindLong(13, uNovel.getEpisodeUpdateTime());
                supportSQLiteStatement.bindLong(14, uNovel.getLastUpdateBy());
                supportSQLiteStatement.bindLong(15, uNovel.getCreateTime());
                String objectToString = uNovel.getNewstChapter() == null ? null : UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getNewstChapter());
                if (objectToString == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, objectToString);
                }
                supportSQLiteStatement.bindLong(17, uNovel.getLastTime());
                supportSQLiteStatement.bindLong(18, uNovel.getGroup());
                supportSQLiteStatement.bindLong(19, uNovel.getFavFlag() ? 1L : 0L);
                supportSQLiteStatement.bindLong(20, uNovel.getTotal_views());
                supportSQLiteStatement.bindLong(21, uNovel.getTotal_favors());
                supportSQLiteStatement.bindString(22, uNovel.getScore());
                supportSQLiteStatement.bindLong(23, uNovel.getFollows());
                supportSQLiteStatement.bindLong(24, uNovel.getQuality());
                supportSQLiteStatement.bindLong(25, uNovel.getNewFlag());
                if (uNovel.getGuess_like() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, uNovel.getGuess_like());
                }
                supportSQLiteStatement.bindLong(27, uNovel.getLastWatchOffset());
                String objectToString2 = uNovel.getLastWatchEpisode() != null ? UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getLastWatchEpisode()) : null;
                if (objectToString2 == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, objectToString2);
                }
                supportSQLiteStatement.bindLong(29, uNovel.getLastCheckCount());
                supportSQLiteStatement.bindLong(30, uNovel.getLastCheckTime());
                supportSQLiteStatement.bindString(31, UNovelDao_Impl.this.__hashMapConverters.objectToString(uNovel.getOther()));
                supportSQLiteStatement.bindLong(32, uNovel.getTotalTime());
                supportSQLiteStatement.bindLong(33, uNovel.getSubTitleAddTime());
                if (uNovel.getTags() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, uNovel.getTags());
                }
                if (uNovel.getNewestChapterTitle() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, uNovel.getNewestChapterTitle());
                }
            }

            @Override
            @NonNull
            public final String createQuery() {
                // Under INSERT OR ABORT, a constraint conflict makes this statement throw and
                // leaves the existing row as it was. insertOnly() then ends its transaction
                // without marking it successful, which also undoes earlier rows in the same call.
                return "INSERT OR ABORT INTO `t_u_novels` (`contentType`,`id`,`drama_id`,`role`,`title`,`cover_url`,`introduction`,`total_episodes`,`iscompleted`,`words`,`author`,`paid_chapter_start_id`,`episodeUpdateTime`,`lastUpdateBy`,`createTime`,`newstChapter`,`lastTime`,`groupId`,`favFlag`,`total_views`,`total_favors`,`score`,`follows`,`quality`,`newFlag`,`guess_like`,`lastWatchOffset`,`lastWatchEpisode`,`lastCheckCount`,`lastCheckTime`,`other`,`totalTime`,`subTitleAddTime`,`tags`,`newestChapterTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete adapter is built by its own class. delete() hands it whole UNovel objects,
        // and that class decides which fields select the row.
        this.__deletionAdapterOfUNovel = new UNovelDaoImplClosure3(roomDatabase);
        // Binding for update(). Positions 1 to 35 match the insert adapters exactly, and position
        // 36 supplies the WHERE value. The SQL therefore has 36 placeholders where the inserts
        // have 35.
        this.__updateAdapterOfUNovel = new EntityDeletionOrUpdateAdapter<UNovel>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UNovel uNovel) {
                supportSQLiteStatement.bindLong(1, uNovel.getContentType());
                // The id is bound here as a SET value and again at position 36 for the WHERE
                // clause, both from the same getter. An update therefore rewrites the id with its
                // own value and never moves a row to a new id.
                supportSQLiteStatement.bindString(2, uNovel.getId());
                if (uNovel.getDrama_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, uNovel.getDrama_id());
                }
                supportSQLiteStatement.bindString(4, uNovel.getRole());
                supportSQLiteStatement.bindString(5, uNovel.getTitle());
                if (uNovel.getCover_url() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, uNovel.getCover_url());
                }
                if (uNovel.getIntroduction() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, uNovel.getIntroduction());
                }
                supportSQLiteStatement.bindLong(8, uNovel.getTotal_episodes());
                supportSQLiteStatement.bindLong(9, uNovel.getIscompleted());
                supportSQLiteStatement.bindLong(10, uNovel.getWords());
                supportSQLiteStatement.bindString(11, uNovel.getAuthor());
                supportSQLiteStatement.bindLong(12, uNovel.getPaid_chapter_start_id());
                supportSQLiteStatement.bindLong(13, uNovel.getEpisodeUpdateTime());
                supportSQLiteStatement.bindLong(14, uNovel.getLastUpdateBy());
                supportSQLiteStatement.bindLong(15, uNovel.getCreateTime());
                String objectToString = uNovel.getNewstChapter() == null ? null : UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getNewstChapter());
                if (objectToString == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, objectToString);
                }
                supportSQLiteStatement.bindLong(17, uNovel.getLastTime());
                supportSQLiteStatement.bindLong(18, uNovel.getGroup());
                supportSQLiteStatement.bindLong(19, uNovel.getFavFlag() ? 1L : 0L);
                supportSQLiteStatement.bindLong(20, uNovel.getTotal_views());
                supportSQLiteStatement.bindLong(21, uNovel.getTotal_favors());
                supportSQLiteStatement.bindString(22, uNovel.getScore());
                supportSQLiteStatement.bindLong(23, uNovel.getFollows());
                supportSQLiteStatement.bindLong(24, uNovel.getQuality());
                supportSQLiteStatement.bindLong(25, uNovel.getNewFlag());
                if (uNovel.getGuess_like() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, uNovel.getGuess_like());
                }
                supportSQLiteStatement.bindLong(27, uNovel.getLastWatchOffset());
                String objectToString2 = uNovel.getLastWatchEpisode() != null ? UNovelDao_Impl.this.__chapterConverters.objectToString(uNovel.getLastWatchEpisode()) : null;
                if (objectToString2 == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, objectToString2);
                }
                supportSQLiteStatement.bindLong(29, uNovel.getLastCheckCount());
                supportSQLiteStatement.bindLong(30, uNovel.getLastCheckTime());
                supportSQLiteStatement.bindString(31, UNovelDao_Impl.this.__hashMapConverters.objectToString(uNovel.getOther()));
                supportSQLiteStatement.bindLong(32, uNovel.getTotalTime());
                supportSQLiteStatement.bindLong(33, uNovel.getSubTitleAddTime());
                if (uNovel.getTags() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, uNovel.getTags());
                }
                if (uNovel.getNewestChapterTitle() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, uNovel.getNewestChapterTitle());
                }
                // Position 36 selects the target. A row is rewritten only when its stored id
                // equals this object's id. When no row matches, the statement changes nothing, and
                // no row is inserted in its place.
                supportSQLiteStatement.bindString(36, uNovel.getId());
            }

            @Override
            @NonNull
            public final String createQuery() {
                // Under UPDATE OR ABORT, a constraint failure on any rewritten column throws.
                // Because update() wraps the whole batch in one transaction, the exception rolls
                // back every object already updated in that call.
                return "UPDATE OR ABORT `t_u_novels` SET `contentType` = ?,`id` = ?,`drama_id` = ?,`role` = ?,`title` = ?,`cover_url` = ?,`introduction` = ?,`total_episodes` = ?,`iscompleted` = ?,`words` = ?,`author` = ?,`paid_chapter_start_id` = ?,`episodeUpdateTime` = ?,`lastUpdateBy` = ?,`createTime` = ?,`newstChapter` = ?,`lastTime` = ?,`groupId` = ?,`favFlag` = ?,`total_views` = ?,`total_favors` = ?,`score` = ?,`follows` = ?,`quality` = ?,`newFlag` = ?,`guess_like` = ?,`lastWatchOffset` = ?,`lastWatchEpisode` = ?,`lastCheckCount` = ?,`lastCheckTime` = ?,`other` = ?,`totalTime` = ?,`subTitleAddTime` = ?,`tags` = ?,`newestChapterTitle` = ? WHERE `id` = ?";
            }
        };
        // The four bulk statements are built by separate classes. The methods below bind their
        // arguments by position, so each binding order here must match the placeholders of its
        // statement.
        this.__preparedStmtOfClearAllFavs = new UNovelDaoImplClosure5(roomDatabase);
        this.__preparedStmtOfUpProgress = new UNovelDaoImplClosure6(roomDatabase);
        this.__preparedStmtOfDeleteById = new UNovelDaoImplClosure7(roomDatabase);
        this.__preparedStmtOfUpdateGuessLike = new UNovelDaoImplClosure8(roomDatabase);
    }

    /**
     * Returns an empty list because both converters are created directly as fields of this class.
     * The database supplies no converter instances.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Clears favourites by running its statement once inside a transaction. The statement is
     * acquired before the transaction and released in the outer finally, so it goes back to its
     * holder even when the update throws and the transaction is rolled back.
     */
    @Override
    public final void clearAllFavs() {
        // This is Room's guard for blocking calls. It throws if the current thread belongs to a
        // suspending (coroutine) transaction, where blocking database calls are not allowed.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAllFavs.acquire();
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This line runs only after executeUpdateDelete returns. An exception skips it,
                // and endTransaction then rolls the change back instead of committing it.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing the statement lets the holder hand the same compiled statement to the next
            // call. Skipping this would force a fresh compilation on every later call.
            this.__preparedStmtOfClearAllFavs.release(acquire);
        }
    }

    /**
     * Deletes the given objects in one transaction. handleMultiple runs the delete once per
     * element and returns a total count, which is ignored here. A failure part-way rolls back the
     * deletions already made, and an empty array opens and commits an empty transaction.
     */
    @Override
    public final void delete(UNovel... uNovelArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfUNovel.handleMultiple(uNovelArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes by id through the shared statement. If no row has that id, the statement affects
     * nothing and the transaction still commits.
     */
    @Override
    public final void deleteById(String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        // The id fills the statement's only placeholder. Binding happens before the try, while the
        // release sits in that try's finally.
        acquire.bindString(1, str);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    /**
     * Returns every row with contentType 0 and a positive lastTime. There is no ORDER BY, so the
     * list comes back in whatever order SQLite scans. Callers that need newest-first order can use
     * historyWithContentType(0) instead, which also caps the list at 50.
     */
    @Override
    public final List<UNovel> dramaHasWatched() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` from t_u_novels where contentType = 0  AND lastTime > 0", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. null means no cancellation
        // signal, so this read runs to completion once started.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // getCount sizes the list to the exact number of rows. An empty result gives an empty
            // list, never null.
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                // Fixed indices 0 to 34 follow the explicit column list in the SELECT above.
                // Reordering that list without changing these reads would put values into the
                // wrong fields, with no error raised.
                uNovel.setContentType(query.getInt(0));
                uNovel.setId(query.getString(1));
                uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel.setRole(query.getString(3));
                uNovel.setTitle(query.getString(4));
                uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel.setTotal_episodes(query.getInt(7));
                uNovel.setIscompleted(query.getInt(8));
                uNovel.setWords(query.getInt(9));
                uNovel.setAuthor(query.getString(10));
                uNovel.setPaid_chapter_start_id(query.getInt(11));
                uNovel.setEpisodeUpdateTime(query.getLong(12));
                uNovel.setLastUpdateBy(query.getLong(13));
                uNovel.setCreateTime(query.getLong(14));
                // A NULL column passes null into the chapter converter. Whatever the converter
                // returns for null is what the field receives.
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel.setLastTime(query.getLong(16));
                uNovel.setGroup(query.getInt(17));
                // Any non-zero stored value becomes true. This matches the 1/0 encoding used by
                // all three writers.
                uNovel.setFavFlag(query.getInt(18) != 0);
                uNovel.setTotal_views(query.getInt(19));
                uNovel.setTotal_favors(query.getInt(20));
                uNovel.setScore(query.getString(21));
                uNovel.setFollows(query.getInt(22));
                uNovel.setQuality(query.getInt(23));
                uNovel.setNewFlag(query.getLong(24));
                uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel.setLastWatchOffset(query.getLong(26));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel.setLastCheckCount(query.getInt(28));
                uNovel.setLastCheckTime(query.getLong(29));
                // The `other` column is read with getString, with no isNull test, and the result
                // goes to the map converter as is.
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel.setTotalTime(query.getInt(31));
                uNovel.setSubTitleAddTime(query.getLong(32));
                uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released. Both steps run even when a
            // converter or getter throws while a row is being mapped.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns every row whose total_episodes is zero or negative, across all content types, in no
     * set order. Example: rows with total_episodes 0, -1 and 12 yield the first two.
     */
    @Override
    public final List<UNovel> emptyEpisodes() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels WHERE total_episodes <=0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                uNovel.setContentType(query.getInt(0));
                uNovel.setId(query.getString(1));
                uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel.setRole(query.getString(3));
                uNovel.setTitle(query.getString(4));
                uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel.setTotal_episodes(query.getInt(7));
                uNovel.setIscompleted(query.getInt(8));
                uNovel.setWords(query.getInt(9));
                uNovel.setAuthor(query.getString(10));
                uNovel.setPaid_chapter_start_id(query.getInt(11));
                uNovel.setEpisodeUpdateTime(query.getLong(12));
                uNovel.setLastUpdateBy(query.getLong(13));
                uNovel.setCreateTime(query.getLong(14));
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel.setLastTime(query.getLong(16));
                uNovel.setGroup(query.getInt(17));
                uNovel.setFavFlag(query.getInt(18) != 0);
                uNovel.setTotal_views(query.getInt(19));
                uNovel.setTotal_favors(query.getInt(20));
                uNovel.setScore(query.getString(21));
                uNovel.setFollows(query.getInt(22));
                uNovel.setQuality(query.getInt(23));
                uNovel.setNewFlag(query.getLong(24));
                uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel.setLastWatchOffset(query.getLong(26));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel.setLastCheckCount(query.getInt(28));
                uNovel.setLastCheckTime(query.getLong(29));
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel.setTotalTime(query.getInt(31));
                uNovel.setSubTitleAddTime(query.getLong(32));
                uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks up one favourited row by id. It returns null when the id is absent or that row's
     * favFlag is not 1. Example: for a stored row with id "a" and favFlag 0, favNovel("a") returns
     * null while novel("a") returns the row.
     */
    @Override
    public final UNovel favNovel(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_u_novels WHERE id = ? and favFlag = 1 limit 1", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // SELECT * has no column order fixed in this code, so each column is found by name. A
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
            // row is read, even when the result would have been empty.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "drama_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "introduction");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_episodes");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iscompleted");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "words");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "paid_chapter_start_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "episodeUpdateTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateBy");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "newstChapter");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "lastTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "favFlag");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "total_views");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "total_favors");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "follows");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "newFlag");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "guess_like");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchOffset");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchEpisode");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckCount");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckTime");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "other");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "totalTime");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "subTitleAddTime");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "newestChapterTitle");
            UNovel uNovel = null;
            // Only the first row is mapped. With limit 1 there is at most one row, and an empty
            // cursor leaves the result as null.
            if (query.moveToFirst()) {
                UNovel uNovel2 = new UNovel();
                uNovel2.setContentType(query.getInt(columnIndexOrThrow));
                uNovel2.setId(query.getString(columnIndexOrThrow2));
                uNovel2.setDrama_id(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                uNovel2.setRole(query.getString(columnIndexOrThrow4));
                uNovel2.setTitle(query.getString(columnIndexOrThrow5));
                uNovel2.setCover_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                uNovel2.setIntroduction(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                uNovel2.setTotal_episodes(query.getInt(columnIndexOrThrow8));
                uNovel2.setIscompleted(query.getInt(columnIndexOrThrow9));
                uNovel2.setWords(query.getInt(columnIndexOrThrow10));
                uNovel2.setAuthor(query.getString(columnIndexOrThrow11));
                uNovel2.setPaid_chapter_start_id(query.getInt(columnIndexOrThrow12));
                uNovel2.setEpisodeUpdateTime(query.getLong(columnIndexOrThrow13));
                uNovel2.setLastUpdateBy(query.getLong(columnIndexOrThrow14));
                uNovel2.setCreateTime(query.getLong(columnIndexOrThrow15));
                uNovel2.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                uNovel2.setLastTime(query.getLong(columnIndexOrThrow17));
                uNovel2.setGroup(query.getInt(columnIndexOrThrow18));
                uNovel2.setFavFlag(query.getInt(columnIndexOrThrow19) != 0);
                uNovel2.setTotal_views(query.getInt(columnIndexOrThrow20));
                uNovel2.setTotal_favors(query.getInt(columnIndexOrThrow21));
                uNovel2.setScore(query.getString(columnIndexOrThrow22));
                uNovel2.setFollows(query.getInt(columnIndexOrThrow23));
                uNovel2.setQuality(query.getInt(columnIndexOrThrow24));
                uNovel2.setNewFlag(query.getLong(columnIndexOrThrow25));
                uNovel2.setGuess_like(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26));
                uNovel2.setLastWatchOffset(query.getLong(columnIndexOrThrow27));
                uNovel2.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                uNovel2.setLastCheckCount(query.getInt(columnIndexOrThrow29));
                uNovel2.setLastCheckTime(query.getLong(columnIndexOrThrow30));
                uNovel2.setOther(this.__hashMapConverters.stringToObject(query.getString(columnIndexOrThrow31)));
                uNovel2.setTotalTime(query.getInt(columnIndexOrThrow32));
                uNovel2.setSubTitleAddTime(query.getLong(columnIndexOrThrow33));
                uNovel2.setTags(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                uNovel2.setNewestChapterTitle(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                uNovel = uNovel2;
            }
            return uNovel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns a Flow that emits the whole table as a list, first when collected and again each
     * time Room's invalidation tracker reports a write to t_u_novels. The query object is shared
     * by every run, so it is released only when the callable is finalized, not after each read.
     */
    @Override
    public final Flow<List<UNovel>> flowAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels", 0);
        // false runs each refresh outside a transaction. The table array names what to observe, so
        // writes to other tables do not re-run this query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_u_novels"}, new Callable<List<UNovel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            @NonNull
            public final List<UNovel> call() throws Exception {
                // Each refresh opens a new cursor from the same query and builds a fresh list.
                // Earlier emitted lists are never changed afterwards.
                Cursor query = DBUtil.query(UNovelDao_Impl.this.__db, acquire, false, null);
                try {
                    ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UNovel uNovel = new UNovel();
                        uNovel.setContentType(query.getInt(0));
                        uNovel.setId(query.getString(1));
                        uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                        uNovel.setRole(query.getString(3));
                        uNovel.setTitle(query.getString(4));
                        uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                        uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                        uNovel.setTotal_episodes(query.getInt(7));
                        uNovel.setIscompleted(query.getInt(8));
                        uNovel.setWords(query.getInt(9));
                        uNovel.setAuthor(query.getString(10));
                        uNovel.setPaid_chapter_start_id(query.getInt(11));
                        uNovel.setEpisodeUpdateTime(query.getLong(12));
                        uNovel.setLastUpdateBy(query.getLong(13));
                        uNovel.setCreateTime(query.getLong(14));
                        uNovel.setNewstChapter(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                        uNovel.setLastTime(query.getLong(16));
                        uNovel.setGroup(query.getInt(17));
                        uNovel.setFavFlag(query.getInt(18) != 0);
                        uNovel.setTotal_views(query.getInt(19));
                        uNovel.setTotal_favors(query.getInt(20));
                        uNovel.setScore(query.getString(21));
                        uNovel.setFollows(query.getInt(22));
                        uNovel.setQuality(query.getInt(23));
                        uNovel.setNewFlag(query.getLong(24));
                        uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                        uNovel.setLastWatchOffset(query.getLong(26));
                        uNovel.setLastWatchEpisode(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                        uNovel.setLastCheckCount(query.getInt(28));
                        uNovel.setLastCheckTime(query.getLong(29));
                        uNovel.setOther(UNovelDao_Impl.this.__hashMapConverters.stringToObject(query.getString(30)));
                        uNovel.setTotalTime(query.getInt(31));
                        uNovel.setSubTitleAddTime(query.getLong(32));
                        uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                        uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                        arrayList.add(uNovel);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per run. The query stays acquired for the next
                    // refresh.
                    query.close();
                }
            }
        });
    }

    /**
     * Uses the same observe-and-requery scheme as flowAll, filtered to favFlag = 1. Observation
     * works at the table level, so a write to any row of t_u_novels re-runs this query, even when
     * that row is not a favourite.
     */
    @Override
    public final Flow<List<UNovel>> flowAllFavs() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels WHERE favFlag = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_u_novels"}, new Callable<List<UNovel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            @NonNull
            public final List<UNovel> call() throws Exception {
                Cursor query = DBUtil.query(UNovelDao_Impl.this.__db, acquire, false, null);
                try {
                    ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UNovel uNovel = new UNovel();
                        uNovel.setContentType(query.getInt(0));
                        uNovel.setId(query.getString(1));
                        uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                        uNovel.setRole(query.getString(3));
                        uNovel.setTitle(query.getString(4));
                        uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                        uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                        uNovel.setTotal_episodes(query.getInt(7));
                        uNovel.setIscompleted(query.getInt(8));
                        uNovel.setWords(query.getInt(9));
                        uNovel.setAuthor(query.getString(10));
                        uNovel.setPaid_chapter_start_id(query.getInt(11));
                        uNovel.setEpisodeUpdateTime(query.getLong(12));
                        uNovel.setLastUpdateBy(query.getLong(13));
                        uNovel.setCreateTime(query.getLong(14));
                        uNovel.setNewstChapter(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                        uNovel.setLastTime(query.getLong(16));
                        uNovel.setGroup(query.getInt(17));
                        uNovel.setFavFlag(query.getInt(18) != 0);
                        uNovel.setTotal_views(query.getInt(19));
                        uNovel.setTotal_favors(query.getInt(20));
                        uNovel.setScore(query.getString(21));
                        uNovel.setFollows(query.getInt(22));
                        uNovel.setQuality(query.getInt(23));
                        uNovel.setNewFlag(query.getLong(24));
                        uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                        uNovel.setLastWatchOffset(query.getLong(26));
                        uNovel.setLastWatchEpisode(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                        uNovel.setLastCheckCount(query.getInt(28));
                        uNovel.setLastCheckTime(query.getLong(29));
                        uNovel.setOther(UNovelDao_Impl.this.__hashMapConverters.stringToObject(query.getString(30)));
                        uNovel.setTotalTime(query.getInt(31));
                        uNovel.setSubTitleAddTime(query.getLong(32));
                        uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                        uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                        arrayList.add(uNovel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Delegates to the default body declared on the UNovelDao interface, passing this instance so
     * that body can call the other methods of this class.
     */
    @Override
    public final Flow<List<UNovel>> flowByGroup(int i) {
        return UNovelDao.DefaultImpls.flowByGroup(this, i);
    }

    /**
     * Emits favourited rows whose iscompleted is exactly 1. Together with flowNotEndFavs
     * (iscompleted exactly 0) it splits favourites in two. A favourite with any other value, say
     * 2, appears in neither flow.
     */
    @Override
    public final Flow<List<UNovel>> flowEndFavs() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels WHERE favFlag = 1 and iscompleted = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_u_novels"}, new Callable<List<UNovel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            @NonNull
            public final List<UNovel> call() throws Exception {
                Cursor query = DBUtil.query(UNovelDao_Impl.this.__db, acquire, false, null);
                try {
                    ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UNovel uNovel = new UNovel();
                        uNovel.setContentType(query.getInt(0));
                        uNovel.setId(query.getString(1));
                        uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                        uNovel.setRole(query.getString(3));
                        uNovel.setTitle(query.getString(4));
                        uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                        uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                        uNovel.setTotal_episodes(query.getInt(7));
                        uNovel.setIscompleted(query.getInt(8));
                        uNovel.setWords(query.getInt(9));
                        uNovel.setAuthor(query.getString(10));
                        uNovel.setPaid_chapter_start_id(query.getInt(11));
                        uNovel.setEpisodeUpdateTime(query.getLong(12));
                        uNovel.setLastUpdateBy(query.getLong(13));
                        uNovel.setCreateTime(query.getLong(14));
                        uNovel.setNewstChapter(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                        uNovel.setLastTime(query.getLong(16));
                        uNovel.setGroup(query.getInt(17));
                        uNovel.setFavFlag(query.getInt(18) != 0);
                        uNovel.setTotal_views(query.getInt(19));
                        uNovel.setTotal_favors(query.getInt(20));
                        uNovel.setScore(query.getString(21));
                        uNovel.setFollows(query.getInt(22));
                        uNovel.setQuality(query.getInt(23));
                        uNovel.setNewFlag(query.getLong(24));
                        uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                        uNovel.setLastWatchOffset(query.getLong(26));
                        uNovel.setLastWatchEpisode(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                        uNovel.setLastCheckCount(query.getInt(28));
                        uNovel.setLastCheckTime(query.getLong(29));
                        uNovel.setOther(UNovelDao_Impl.this.__hashMapConverters.stringToObject(query.getString(30)));
                        uNovel.setTotalTime(query.getInt(31));
                        uNovel.setSubTitleAddTime(query.getLong(32));
                        uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                        uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                        arrayList.add(uNovel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Emits favourited rows whose groupId equals the argument. The group is bound once, when the
     * flow is created, so each flow follows a single group, and another group needs another call.
     */
    @Override
    public final Flow<List<UNovel>> flowFavsByUserGroup(int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_u_novels WHERE favFlag = 1 and groupId=?", 1);
        // The value binds into the shared query object before the flow starts. Every later refresh
        // reuses this binding.
        acquire.bindLong(1, i);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_u_novels"}, new Callable<List<UNovel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            @NonNull
            public final List<UNovel> call() throws Exception {
                Cursor query = DBUtil.query(UNovelDao_Impl.this.__db, acquire, false, null);
                try {
                    // This query uses SELECT *, so the column positions are looked up by name on
                    // every refresh. Each refresh pays for 35 lookups before reading any row.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contentType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "drama_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "role");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "introduction");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_episodes");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iscompleted");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "words");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "paid_chapter_start_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "episodeUpdateTime");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateBy");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "newstChapter");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "lastTime");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "favFlag");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "total_views");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "total_favors");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "follows");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "quality");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "newFlag");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "guess_like");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchOffset");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchEpisode");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckCount");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckTime");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "other");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "totalTime");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "subTitleAddTime");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "newestChapterTitle");
                    ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UNovel uNovel = new UNovel();
                        uNovel.setContentType(query.getInt(columnIndexOrThrow));
                        uNovel.setId(query.getString(columnIndexOrThrow2));
                        uNovel.setDrama_id(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        uNovel.setRole(query.getString(columnIndexOrThrow4));
                        uNovel.setTitle(query.getString(columnIndexOrThrow5));
                        uNovel.setCover_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        uNovel.setIntroduction(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        uNovel.setTotal_episodes(query.getInt(columnIndexOrThrow8));
                        uNovel.setIscompleted(query.getInt(columnIndexOrThrow9));
                        uNovel.setWords(query.getInt(columnIndexOrThrow10));
                        uNovel.setAuthor(query.getString(columnIndexOrThrow11));
                        uNovel.setPaid_chapter_start_id(query.getInt(columnIndexOrThrow12));
                        uNovel.setEpisodeUpdateTime(query.getLong(columnIndexOrThrow13));
                        uNovel.setLastUpdateBy(query.getLong(columnIndexOrThrow14));
                        uNovel.setCreateTime(query.getLong(columnIndexOrThrow15));
                        uNovel.setNewstChapter(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                        uNovel.setLastTime(query.getLong(columnIndexOrThrow17));
                        // The groupId column fills the group property through setGroup. The
                        // writers fill groupId from getGroup at position 18.
                        uNovel.setGroup(query.getInt(columnIndexOrThrow18));
                        uNovel.setFavFlag(query.getInt(columnIndexOrThrow19) != 0);
                        uNovel.setTotal_views(query.getInt(columnIndexOrThrow20));
                        uNovel.setTotal_favors(query.getInt(columnIndexOrThrow21));
                        uNovel.setScore(query.getString(columnIndexOrThrow22));
                        uNovel.setFollows(query.getInt(columnIndexOrThrow23));
                        uNovel.setQuality(query.getInt(columnIndexOrThrow24));
                        uNovel.setNewFlag(query.getLong(columnIndexOrThrow25));
                        uNovel.setGuess_like(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26));
                        uNovel.setLastWatchOffset(query.getLong(columnIndexOrThrow27));
                        uNovel.setLastWatchEpisode(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                        uNovel.setLastCheckCount(query.getInt(columnIndexOrThrow29));
                        uNovel.setLastCheckTime(query.getLong(columnIndexOrThrow30));
                        uNovel.setOther(UNovelDao_Impl.this.__hashMapConverters.stringToObject(query.getString(columnIndexOrThrow31)));
                        uNovel.setTotalTime(query.getInt(columnIndexOrThrow32));
                        uNovel.setSubTitleAddTime(query.getLong(columnIndexOrThrow33));
                        uNovel.setTags(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                        uNovel.setNewestChapterTitle(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                        arrayList.add(uNovel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Counterpart of flowEndFavs for iscompleted = 0, with the same table observation and the same
     * rule for releasing its query object.
     */
    @Override
    public final Flow<List<UNovel>> flowNotEndFavs() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels WHERE  favFlag = 1 and iscompleted = 0", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_u_novels"}, new Callable<List<UNovel>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            @NonNull
            public final List<UNovel> call() throws Exception {
                Cursor query = DBUtil.query(UNovelDao_Impl.this.__db, acquire, false, null);
                try {
                    ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UNovel uNovel = new UNovel();
                        uNovel.setContentType(query.getInt(0));
                        uNovel.setId(query.getString(1));
                        uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                        uNovel.setRole(query.getString(3));
                        uNovel.setTitle(query.getString(4));
                        uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                        uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                        uNovel.setTotal_episodes(query.getInt(7));
                        uNovel.setIscompleted(query.getInt(8));
                        uNovel.setWords(query.getInt(9));
                        uNovel.setAuthor(query.getString(10));
                        uNovel.setPaid_chapter_start_id(query.getInt(11));
                        uNovel.setEpisodeUpdateTime(query.getLong(12));
                        uNovel.setLastUpdateBy(query.getLong(13));
                        uNovel.setCreateTime(query.getLong(14));
                        uNovel.setNewstChapter(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                        uNovel.setLastTime(query.getLong(16));
                        uNovel.setGroup(query.getInt(17));
                        uNovel.setFavFlag(query.getInt(18) != 0);
                        uNovel.setTotal_views(query.getInt(19));
                        uNovel.setTotal_favors(query.getInt(20));
                        uNovel.setScore(query.getString(21));
                        uNovel.setFollows(query.getInt(22));
                        uNovel.setQuality(query.getInt(23));
                        uNovel.setNewFlag(query.getLong(24));
                        uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                        uNovel.setLastWatchOffset(query.getLong(26));
                        uNovel.setLastWatchEpisode(UNovelDao_Impl.this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                        uNovel.setLastCheckCount(query.getInt(28));
                        uNovel.setLastCheckTime(query.getLong(29));
                        uNovel.setOther(UNovelDao_Impl.this.__hashMapConverters.stringToObject(query.getString(30)));
                        uNovel.setTotalTime(query.getInt(31));
                        uNovel.setSubTitleAddTime(query.getLong(32));
                        uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                        uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                        arrayList.add(uNovel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Blocking, one-time read of the favFlag = 1 rows, in no set order. It uses the same filter as
     * flowAllFavs but does not observe later changes.
     */
    @Override
    public final List<UNovel> getAllFavs() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels where favFlag= 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                uNovel.setContentType(query.getInt(0));
                uNovel.setId(query.getString(1));
                uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel.setRole(query.getString(3));
                uNovel.setTitle(query.getString(4));
                uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel.setTotal_episodes(query.getInt(7));
                uNovel.setIscompleted(query.getInt(8));
                uNovel.setWords(query.getInt(9));
                uNovel.setAuthor(query.getString(10));
                uNovel.setPaid_chapter_start_id(query.getInt(11));
                uNovel.setEpisodeUpdateTime(query.getLong(12));
                uNovel.setLastUpdateBy(query.getLong(13));
                uNovel.setCreateTime(query.getLong(14));
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel.setLastTime(query.getLong(16));
                uNovel.setGroup(query.getInt(17));
                uNovel.setFavFlag(query.getInt(18) != 0);
                uNovel.setTotal_views(query.getInt(19));
                uNovel.setTotal_favors(query.getInt(20));
                uNovel.setScore(query.getString(21));
                uNovel.setFollows(query.getInt(22));
                uNovel.setQuality(query.getInt(23));
                uNovel.setNewFlag(query.getLong(24));
                uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel.setLastWatchOffset(query.getLong(26));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel.setLastCheckCount(query.getInt(28));
                uNovel.setLastCheckTime(query.getLong(29));
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel.setTotalTime(query.getInt(31));
                uNovel.setSubTitleAddTime(query.getLong(32));
                uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns up to 50 rows with a positive lastTime, newest first, across all content types.
     * Example: with 60 such rows, the 50 with the largest lastTime come back, and a row with
     * lastTime 0 never does.
     */
    @Override
    public final List<UNovel> getAllHistory() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels where lastTime > 0 order by lastTime desc limit 50", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                uNovel.setContentType(query.getInt(0));
                uNovel.setId(query.getString(1));
                uNovel.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel.setRole(query.getString(3));
                uNovel.setTitle(query.getString(4));
                uNovel.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel.setTotal_episodes(query.getInt(7));
                uNovel.setIscompleted(query.getInt(8));
                uNovel.setWords(query.getInt(9));
                uNovel.setAuthor(query.getString(10));
                uNovel.setPaid_chapter_start_id(query.getInt(11));
                uNovel.setEpisodeUpdateTime(query.getLong(12));
                uNovel.setLastUpdateBy(query.getLong(13));
                uNovel.setCreateTime(query.getLong(14));
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel.setLastTime(query.getLong(16));
                uNovel.setGroup(query.getInt(17));
                uNovel.setFavFlag(query.getInt(18) != 0);
                uNovel.setTotal_views(query.getInt(19));
                uNovel.setTotal_favors(query.getInt(20));
                uNovel.setScore(query.getString(21));
                uNovel.setFollows(query.getInt(22));
                uNovel.setQuality(query.getInt(23));
                uNovel.setNewFlag(query.getLong(24));
                uNovel.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel.setLastWatchOffset(query.getLong(26));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel.setLastCheckCount(query.getInt(28));
                uNovel.setLastCheckTime(query.getLong(29));
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel.setTotalTime(query.getInt(31));
                uNovel.setSubTitleAddTime(query.getLong(32));
                uNovel.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the contentType 1 row with the largest lastTime, or null when there is none. Unlike
     * the history queries it does not require lastTime > 0, so when the only contentType 1 row has
     * lastTime 0, that row is still returned.
     */
    @Override
    public final UNovel getLastReadBook() {
        // z starts false and turns true only for a non-zero favFlag. At most one row is read, so
        // no earlier value can carry over.
        boolean z = false;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` FROM t_u_novels where contentType = 1 ORDER BY lastTime DESC limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        UNovel uNovel = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                UNovel uNovel2 = new UNovel();
                uNovel2.setContentType(query.getInt(0));
                uNovel2.setId(query.getString(1));
                uNovel2.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel2.setRole(query.getString(3));
                uNovel2.setTitle(query.getString(4));
                uNovel2.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel2.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel2.setTotal_episodes(query.getInt(7));
                uNovel2.setIscompleted(query.getInt(8));
                uNovel2.setWords(query.getInt(9));
                uNovel2.setAuthor(query.getString(10));
                uNovel2.setPaid_chapter_start_id(query.getInt(11));
                uNovel2.setEpisodeUpdateTime(query.getLong(12));
                uNovel2.setLastUpdateBy(query.getLong(13));
                uNovel2.setCreateTime(query.getLong(14));
                uNovel2.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel2.setLastTime(query.getLong(16));
                uNovel2.setGroup(query.getInt(17));
                if (query.getInt(18) != 0) {
                    z = true;
                }
                uNovel2.setFavFlag(z);
                uNovel2.setTotal_views(query.getInt(19));
                uNovel2.setTotal_favors(query.getInt(20));
                uNovel2.setScore(query.getString(21));
                uNovel2.setFollows(query.getInt(22));
                uNovel2.setQuality(query.getInt(23));
                uNovel2.setNewFlag(query.getLong(24));
                uNovel2.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel2.setLastWatchOffset(query.getLong(26));
                uNovel2.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel2.setLastCheckCount(query.getInt(28));
                uNovel2.setLastCheckTime(query.getLong(29));
                uNovel2.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel2.setTotalTime(query.getInt(31));
                uNovel2.setSubTitleAddTime(query.getLong(32));
                uNovel2.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel2.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                uNovel = uNovel2;
            }
            // Null means no contentType 1 row exists at all. It does not mean that no such row has
            // a positive lastTime.
            return uNovel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reports whether a row with this id exists. The query selects the constant 1, so a found row
     * always yields Boolean.TRUE and an absent id yields null, never FALSE. Callers must test for
     * null rather than for false.
     */
    @Override
    public final Boolean has(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select 1 from t_u_novels where id = ?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Boolean bool = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                // The isNull branch cannot be taken for a constant 1. A found row therefore always
                // reaches Boolean.valueOf(true).
                Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                if (valueOf != null) {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
            }
            return bool;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Like getAllHistory, but limited to the contentType given as the argument: up to 50 rows with
     * a positive lastTime, newest first. Example: for three matching rows with lastTime 5, 9 and
     * 7, the list comes back as 9, 7, 5.
     */
    @Override
    public final List<UNovel> historyWithContentType(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_u_novels where lastTime > 0 and contentType = ? order by lastTime desc limit 50", 1);
        acquire.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "drama_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "introduction");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_episodes");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iscompleted");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "words");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "paid_chapter_start_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "episodeUpdateTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateBy");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "newstChapter");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "lastTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "favFlag");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "total_views");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "total_favors");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "follows");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "newFlag");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "guess_like");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchOffset");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchEpisode");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckCount");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckTime");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "other");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "totalTime");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "subTitleAddTime");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "newestChapterTitle");
            // Reads begin only after all 35 name lookups succeed, so a missing column fails the
            // call before any object is built.
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                uNovel.setContentType(query.getInt(columnIndexOrThrow));
                uNovel.setId(query.getString(columnIndexOrThrow2));
                uNovel.setDrama_id(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                uNovel.setRole(query.getString(columnIndexOrThrow4));
                uNovel.setTitle(query.getString(columnIndexOrThrow5));
                uNovel.setCover_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                uNovel.setIntroduction(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                uNovel.setTotal_episodes(query.getInt(columnIndexOrThrow8));
                uNovel.setIscompleted(query.getInt(columnIndexOrThrow9));
                uNovel.setWords(query.getInt(columnIndexOrThrow10));
                uNovel.setAuthor(query.getString(columnIndexOrThrow11));
                uNovel.setPaid_chapter_start_id(query.getInt(columnIndexOrThrow12));
                uNovel.setEpisodeUpdateTime(query.getLong(columnIndexOrThrow13));
                uNovel.setLastUpdateBy(query.getLong(columnIndexOrThrow14));
                uNovel.setCreateTime(query.getLong(columnIndexOrThrow15));
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                uNovel.setLastTime(query.getLong(columnIndexOrThrow17));
                uNovel.setGroup(query.getInt(columnIndexOrThrow18));
                uNovel.setFavFlag(query.getInt(columnIndexOrThrow19) != 0);
                uNovel.setTotal_views(query.getInt(columnIndexOrThrow20));
                uNovel.setTotal_favors(query.getInt(columnIndexOrThrow21));
                uNovel.setScore(query.getString(columnIndexOrThrow22));
                uNovel.setFollows(query.getInt(columnIndexOrThrow23));
                uNovel.setQuality(query.getInt(columnIndexOrThrow24));
                uNovel.setNewFlag(query.getLong(columnIndexOrThrow25));
                uNovel.setGuess_like(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26));
                uNovel.setLastWatchOffset(query.getLong(columnIndexOrThrow27));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                uNovel.setLastCheckCount(query.getInt(columnIndexOrThrow29));
                uNovel.setLastCheckTime(query.getLong(columnIndexOrThrow30));
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(columnIndexOrThrow31)));
                uNovel.setTotalTime(query.getInt(columnIndexOrThrow32));
                uNovel.setSubTitleAddTime(query.getLong(columnIndexOrThrow33));
                uNovel.setTags(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                uNovel.setNewestChapterTitle(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Inserts or replaces the given objects in one transaction. The adapter binds and runs its
     * statement once per element, in array order, so when two elements in the same call collide,
     * the later one replaces the earlier.
     */
    @Override
    public final void insert(UNovel... uNovelArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter acquires and releases its own statement inside insert, so this method
            // holds only the transaction.
            this.__insertionAdapterOfUNovel.insert(uNovelArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts the given objects without overwriting anything. Example: for an array [x, y] where y
     * conflicts with a stored row, x is written first, y's insert throws, setTransactionSuccessful
     * is skipped, endTransaction undoes x as well, and the exception reaches the caller.
     */
    @Override
    public final void insertOnly(UNovel... uNovelArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUNovel_1.insert(uNovelArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Follows the same TRUE-or-null rule as has(), with an added favFlag = 1 condition. A stored
     * but unfavourited id therefore gives null, the same as a missing id.
     */
    @Override
    public final Boolean isFav(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select 1 from t_u_novels where id = ? and favFlag = 1", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Boolean bool = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                if (valueOf != null) {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
            }
            return bool;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the row with this id whatever its flags, or null when the id is absent. Columns are
     * resolved by name because the query is SELECT *.
     */
    @Override
    public final UNovel novel(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_u_novels WHERE id = ? limit 1", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "drama_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "introduction");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_episodes");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iscompleted");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "words");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "paid_chapter_start_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "episodeUpdateTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateBy");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "newstChapter");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "lastTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "favFlag");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "total_views");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "total_favors");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "follows");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "newFlag");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "guess_like");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchOffset");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchEpisode");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckCount");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckTime");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "other");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "totalTime");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "subTitleAddTime");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "newestChapterTitle");
            UNovel uNovel = null;
            if (query.moveToFirst()) {
                UNovel uNovel2 = new UNovel();
                uNovel2.setContentType(query.getInt(columnIndexOrThrow));
                uNovel2.setId(query.getString(columnIndexOrThrow2));
                uNovel2.setDrama_id(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                uNovel2.setRole(query.getString(columnIndexOrThrow4));
                uNovel2.setTitle(query.getString(columnIndexOrThrow5));
                uNovel2.setCover_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                uNovel2.setIntroduction(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                uNovel2.setTotal_episodes(query.getInt(columnIndexOrThrow8));
                uNovel2.setIscompleted(query.getInt(columnIndexOrThrow9));
                uNovel2.setWords(query.getInt(columnIndexOrThrow10));
                uNovel2.setAuthor(query.getString(columnIndexOrThrow11));
                uNovel2.setPaid_chapter_start_id(query.getInt(columnIndexOrThrow12));
                uNovel2.setEpisodeUpdateTime(query.getLong(columnIndexOrThrow13));
                uNovel2.setLastUpdateBy(query.getLong(columnIndexOrThrow14));
                uNovel2.setCreateTime(query.getLong(columnIndexOrThrow15));
                uNovel2.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                uNovel2.setLastTime(query.getLong(columnIndexOrThrow17));
                uNovel2.setGroup(query.getInt(columnIndexOrThrow18));
                uNovel2.setFavFlag(query.getInt(columnIndexOrThrow19) != 0);
                uNovel2.setTotal_views(query.getInt(columnIndexOrThrow20));
                uNovel2.setTotal_favors(query.getInt(columnIndexOrThrow21));
                uNovel2.setScore(query.getString(columnIndexOrThrow22));
                uNovel2.setFollows(query.getInt(columnIndexOrThrow23));
                uNovel2.setQuality(query.getInt(columnIndexOrThrow24));
                uNovel2.setNewFlag(query.getLong(columnIndexOrThrow25));
                uNovel2.setGuess_like(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26));
                uNovel2.setLastWatchOffset(query.getLong(columnIndexOrThrow27));
                uNovel2.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                uNovel2.setLastCheckCount(query.getInt(columnIndexOrThrow29));
                uNovel2.setLastCheckTime(query.getLong(columnIndexOrThrow30));
                uNovel2.setOther(this.__hashMapConverters.stringToObject(query.getString(columnIndexOrThrow31)));
                uNovel2.setTotalTime(query.getInt(columnIndexOrThrow32));
                uNovel2.setSubTitleAddTime(query.getLong(columnIndexOrThrow33));
                uNovel2.setTags(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                uNovel2.setNewestChapterTitle(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                uNovel = uNovel2;
            }
            return uNovel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Mirror of getLastReadBook for contentType 0. It returns the row with the largest lastTime, a
     * row with lastTime 0 included when nothing larger exists, and null when no contentType 0 row
     * exists.
     */
    @Override
    public final UNovel recentlyPlaying() {
        boolean z = false;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `t_u_novels`.`contentType` AS `contentType`, `t_u_novels`.`id` AS `id`, `t_u_novels`.`drama_id` AS `drama_id`, `t_u_novels`.`role` AS `role`, `t_u_novels`.`title` AS `title`, `t_u_novels`.`cover_url` AS `cover_url`, `t_u_novels`.`introduction` AS `introduction`, `t_u_novels`.`total_episodes` AS `total_episodes`, `t_u_novels`.`iscompleted` AS `iscompleted`, `t_u_novels`.`words` AS `words`, `t_u_novels`.`author` AS `author`, `t_u_novels`.`paid_chapter_start_id` AS `paid_chapter_start_id`, `t_u_novels`.`episodeUpdateTime` AS `episodeUpdateTime`, `t_u_novels`.`lastUpdateBy` AS `lastUpdateBy`, `t_u_novels`.`createTime` AS `createTime`, `t_u_novels`.`newstChapter` AS `newstChapter`, `t_u_novels`.`lastTime` AS `lastTime`, `t_u_novels`.`groupId` AS `groupId`, `t_u_novels`.`favFlag` AS `favFlag`, `t_u_novels`.`total_views` AS `total_views`, `t_u_novels`.`total_favors` AS `total_favors`, `t_u_novels`.`score` AS `score`, `t_u_novels`.`follows` AS `follows`, `t_u_novels`.`quality` AS `quality`, `t_u_novels`.`newFlag` AS `newFlag`, `t_u_novels`.`guess_like` AS `guess_like`, `t_u_novels`.`lastWatchOffset` AS `lastWatchOffset`, `t_u_novels`.`lastWatchEpisode` AS `lastWatchEpisode`, `t_u_novels`.`lastCheckCount` AS `lastCheckCount`, `t_u_novels`.`lastCheckTime` AS `lastCheckTime`, `t_u_novels`.`other` AS `other`, `t_u_novels`.`totalTime` AS `totalTime`, `t_u_novels`.`subTitleAddTime` AS `subTitleAddTime`, `t_u_novels`.`tags` AS `tags`, `t_u_novels`.`newestChapterTitle` AS `newestChapterTitle` from t_u_novels where contentType = 0 order by lastTime desc limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        UNovel uNovel = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                UNovel uNovel2 = new UNovel();
                uNovel2.setContentType(query.getInt(0));
                uNovel2.setId(query.getString(1));
                uNovel2.setDrama_id(query.isNull(2) ? null : query.getString(2));
                uNovel2.setRole(query.getString(3));
                uNovel2.setTitle(query.getString(4));
                uNovel2.setCover_url(query.isNull(5) ? null : query.getString(5));
                uNovel2.setIntroduction(query.isNull(6) ? null : query.getString(6));
                uNovel2.setTotal_episodes(query.getInt(7));
                uNovel2.setIscompleted(query.getInt(8));
                uNovel2.setWords(query.getInt(9));
                uNovel2.setAuthor(query.getString(10));
                uNovel2.setPaid_chapter_start_id(query.getInt(11));
                uNovel2.setEpisodeUpdateTime(query.getLong(12));
                uNovel2.setLastUpdateBy(query.getLong(13));
                uNovel2.setCreateTime(query.getLong(14));
                uNovel2.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(15) ? null : query.getString(15)));
                uNovel2.setLastTime(query.getLong(16));
                uNovel2.setGroup(query.getInt(17));
                // Any non-zero favFlag sets z, so this object reports the same favourite state as
                // the other readers would.
                if (query.getInt(18) != 0) {
                    z = true;
                }
                uNovel2.setFavFlag(z);
                uNovel2.setTotal_views(query.getInt(19));
                uNovel2.setTotal_favors(query.getInt(20));
                uNovel2.setScore(query.getString(21));
                uNovel2.setFollows(query.getInt(22));
                uNovel2.setQuality(query.getInt(23));
                uNovel2.setNewFlag(query.getLong(24));
                uNovel2.setGuess_like(query.isNull(25) ? null : query.getString(25));
                uNovel2.setLastWatchOffset(query.getLong(26));
                uNovel2.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(27) ? null : query.getString(27)));
                uNovel2.setLastCheckCount(query.getInt(28));
                uNovel2.setLastCheckTime(query.getLong(29));
                uNovel2.setOther(this.__hashMapConverters.stringToObject(query.getString(30)));
                uNovel2.setTotalTime(query.getInt(31));
                uNovel2.setSubTitleAddTime(query.getLong(32));
                uNovel2.setTags(query.isNull(33) ? null : query.getString(33));
                uNovel2.setNewestChapterTitle(query.isNull(34) ? null : query.getString(34));
                uNovel = uNovel2;
            }
            return uNovel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Searches history by title within one contentType, returning up to 50 rows newest first. The
     * term is wrapped as '%' || ? || '%', so it matches anywhere in the title: "love" finds "True
     * love". SQLite's default LIKE ignores ASCII case, a '%' or '_' inside the term also acts as a
     * wildcard, and an empty term matches every history row of that type.
     */
    @Override
    public final List<UNovel> searchHistoryWithContentType(int i, String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_u_novels where lastTime > 0  and contentType = ? and title like '%' || ? || '%' order by lastTime desc limit 50", 2);
        acquire.bindLong(1, i);
        // The type binds at position 1 and the search term at position 2, matching their order in
        // the SQL text. The method's parameters come in the same order.
        acquire.bindString(2, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "drama_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "cover_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "introduction");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_episodes");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iscompleted");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "words");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "paid_chapter_start_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "episodeUpdateTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateBy");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "newstChapter");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "lastTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "favFlag");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "total_views");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "total_favors");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "follows");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "newFlag");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "guess_like");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchOffset");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastWatchEpisode");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckCount");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "lastCheckTime");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "other");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "totalTime");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "subTitleAddTime");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "newestChapterTitle");
            ArrayList<UNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UNovel uNovel = new UNovel();
                uNovel.setContentType(query.getInt(columnIndexOrThrow));
                uNovel.setId(query.getString(columnIndexOrThrow2));
                uNovel.setDrama_id(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                uNovel.setRole(query.getString(columnIndexOrThrow4));
                uNovel.setTitle(query.getString(columnIndexOrThrow5));
                uNovel.setCover_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                uNovel.setIntroduction(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                uNovel.setTotal_episodes(query.getInt(columnIndexOrThrow8));
                uNovel.setIscompleted(query.getInt(columnIndexOrThrow9));
                uNovel.setWords(query.getInt(columnIndexOrThrow10));
                uNovel.setAuthor(query.getString(columnIndexOrThrow11));
                uNovel.setPaid_chapter_start_id(query.getInt(columnIndexOrThrow12));
                uNovel.setEpisodeUpdateTime(query.getLong(columnIndexOrThrow13));
                uNovel.setLastUpdateBy(query.getLong(columnIndexOrThrow14));
                uNovel.setCreateTime(query.getLong(columnIndexOrThrow15));
                uNovel.setNewstChapter(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                uNovel.setLastTime(query.getLong(columnIndexOrThrow17));
                uNovel.setGroup(query.getInt(columnIndexOrThrow18));
                uNovel.setFavFlag(query.getInt(columnIndexOrThrow19) != 0);
                uNovel.setTotal_views(query.getInt(columnIndexOrThrow20));
                uNovel.setTotal_favors(query.getInt(columnIndexOrThrow21));
                uNovel.setScore(query.getString(columnIndexOrThrow22));
                uNovel.setFollows(query.getInt(columnIndexOrThrow23));
                uNovel.setQuality(query.getInt(columnIndexOrThrow24));
                uNovel.setNewFlag(query.getLong(columnIndexOrThrow25));
                uNovel.setGuess_like(query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26));
                uNovel.setLastWatchOffset(query.getLong(columnIndexOrThrow27));
                uNovel.setLastWatchEpisode(this.__chapterConverters.stringToObject(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                uNovel.setLastCheckCount(query.getInt(columnIndexOrThrow29));
                uNovel.setLastCheckTime(query.getLong(columnIndexOrThrow30));
                uNovel.setOther(this.__hashMapConverters.stringToObject(query.getString(columnIndexOrThrow31)));
                uNovel.setTotalTime(query.getInt(columnIndexOrThrow32));
                uNovel.setSubTitleAddTime(query.getLong(columnIndexOrThrow33));
                uNovel.setTags(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                uNovel.setNewestChapterTitle(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                arrayList.add(uNovel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the progress statement inside a transaction with j at position 1, j2 at position 2 and
     * the id string at position 3. The string is the first parameter but binds last, so the
     * statement's placeholders must follow this layout.
     */
    @Override
    public final void upProgress(String str, long j, long j2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpProgress.acquire();
        acquire.bindLong(1, j);
        acquire.bindLong(2, j2);
        acquire.bindString(3, str);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even if binding succeeded and the update
            // then threw. The next upProgress call rebinds all three positions.
            this.__preparedStmtOfUpProgress.release(acquire);
        }
    }

    /**
     * Rewrites each object's row in one transaction. Rows are matched by id, an object whose id
     * has no row is passed over without error, and the per-row change counts that handleMultiple
     * returns are discarded.
     */
    @Override
    public final void update(UNovel... uNovelArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUNovel.handleMultiple(uNovelArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds the second argument first and the first argument second. Example:
     * updateGuessLike("n1", "g") puts "g" at position 1 and "n1" at position 2. Keep this order
     * whenever the underlying statement changes.
     */
    @Override
    public final void updateGuessLike(String str, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateGuessLike.acquire();
        acquire.bindString(1, str2);
        acquire.bindString(2, str);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing after the transaction ends lets the next updateGuessLike call reuse the
            // same compiled statement.
            this.__preparedStmtOfUpdateGuessLike.release(acquire);
        }
    }
}
