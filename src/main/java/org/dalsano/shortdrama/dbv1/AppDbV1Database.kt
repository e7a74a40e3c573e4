/*
 * Declares the app's Room database, with its entity list, its schema version and its DAO
 * accessors, and builds one shared instance, appDbV1, the first time it is used. Callers reach
 * tables through the DAO properties or through the forwarding getters. The data lives in reader.db
 * and is upgraded by DatabaseMigrations.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.reader.rule.ReplaceRule
import org.dalsano.shortdrama.toppush.CountDownEvent

/**
 * autoMigrations is empty, so raising the version needs a matching Migration in
 * DatabaseMigrations.migrations. Room creates and validates a table for each listed class.
 */
@Database(version = 10,
    entities = [UserInfo::class, SearchHistoryRecord::class, FollowingDramaNews::class,
        HttpTTS::class, Bookmark::class,FavGroup::class,
        ReadRecord::class, UNovelChapter::class,EpisodeContentCache::class,
        UNovel::class, ReplaceRule::class, PushDataDetail::class, WvCdnVerInfo::class, SplashData::class,
        MiscData::class, CountDownEvent::class, DramaPlayInfo::class, UrlResourceCache::class, InfoUIListItem::class
    ],
    exportSchema = true,
    autoMigrations = [
    ])
/**
 * Room generates the subclass, and each abstract DAO property returns a generated DAO bound to
 * this database.
 */
abstract class AppDbV1Database : RoomDatabase() {

    abstract val readRecordDao: ReadRecordDao
    abstract val bookmarkDao: BookmarkDao
    abstract val groupDao: GroupDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val chapterDao: UNovelChapterDao
    abstract val novelDao: UNovelDao
    abstract val httpTTSDao: HttpTTSDao
    abstract val dramasNewsDao: DramasNewsDao
    abstract val pushDetailDao: PushDetailDataDao
    abstract val wvCdnVerDao: WvCdnVersionInfoDao
    abstract val splashDao: SplashDataDao
    abstract val msicDao: MiscDataDao
    abstract val countDownEvtDao: CountDownEvtDao
    abstract val funcItemDao: InfoUIListItemDao
    abstract val playInfoDao: DramaPlayInfoDao
    abstract val episodeResourceDao: EpisodeResourceDao
    abstract val urlResourceCacheDao: UrlResourceCacheDao

    abstract val userDao: AppUserDao

    // Callers also reach the DAOs through getter calls (getNovelDao() ...); these forward to the
    // properties above under other JVM names, since the property getters already own the get* names.
    @JvmName("novelDaoOf") fun getNovelDao(): UNovelDao = novelDao
    @JvmName("chapterDaoOf") fun getChapterDao(): UNovelChapterDao = chapterDao
    @JvmName("searchHistoryDaoOf") fun getSearchHistoryDao(): SearchHistoryDao = searchHistoryDao
    @JvmName("dramasNewsDaoOf") fun getDramasNewsDao(): DramasNewsDao = dramasNewsDao
    @JvmName("pushDetailDaoOf") fun getPushDetailDao(): PushDetailDataDao = pushDetailDao
    @JvmName("wvCdnVerDaoOf") fun getWvCdnVerDao(): WvCdnVersionInfoDao = wvCdnVerDao
    @JvmName("splashDaoOf") fun getSplashDao(): SplashDataDao = splashDao
    @JvmName("msicDaoOf") fun getMsicDao(): MiscDataDao = msicDao
    @JvmName("countDownEvtDaoOf") fun getCountDownEvtDao(): CountDownEvtDao = countDownEvtDao
    @JvmName("funcItemDaoOf") fun getFuncItemDao(): InfoUIListItemDao = funcItemDao
    @JvmName("urlResourceCacheDaoOf") fun getUrlResourceCacheDao(): UrlResourceCacheDao = urlResourceCacheDao
    @JvmName("userDaoOf") fun getUserDao(): AppUserDao = userDao

    companion object{
        /**
         * This is the file name on disk; changing it opens a new, empty database instead of the
         * existing one.
         */
        const val DATABASE_NAME = "reader.db"
        /**
         * Both hooks are empty, so registering this callback adds no behavior. onCreate would run
         * only when the file is first created, and onOpen on every open.
         */
        val dbCallback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
            }
        }
    }
}

/**
 * Built on first access and shared after that; the default lazy delegate is synchronized, so
 * concurrent first calls still build one instance. allowMainThreadQueries lets DAO calls run on
 * the main thread, where Room otherwise throws.
 */
val appDbV1 by lazy {
    Room.databaseBuilder(appCtx, AppDbV1Database::class.java, AppDbV1Database.DATABASE_NAME)
        .addMigrations(*DatabaseMigrations.migrations)
        .allowMainThreadQueries()
        .addCallback(AppDbV1Database.dbCallback)
        .build()
}
