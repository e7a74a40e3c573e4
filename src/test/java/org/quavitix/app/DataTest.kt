package org.quavitix.app

import android.os.Parcel
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.getAppDb
import org.dalsano.shortdrama.dbv1.AppDbV1Database
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.DatabaseMigrations
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.InfoUIListItem
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.SplashData
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.USimpleDramaInfo
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.toppush.PushDetailHelper
import org.dalsano.shortdrama.upgradeAppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room databases through the first commit's own DAOs, the V0 -> V1 upgrade and the chapter content cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DataTest {
    private fun novel(id: String, type: Int, time: Long, fav: Boolean = false) =
        UNovel().apply { this.id = id; title = id; contentType = type; lastTime = time; favFlag = fav }

    @Test
    fun upgradeFromTheV0DatabaseCarriesDramasProgressAndUsers() {
        assertTrue(waitFor { raldeRexApp.isPostInited }) // the start's own upgrade has run on the empty V0 database
        assertEquals(10, getAppDbV1().openHelper.readableDatabase.version)
        val watched = DramaInfo().apply {
            id = 7001; source_drama_id = "src7001"; title = "Old drama"; favFlag = true; lastTime = 500
            lastWatchEpisodeId = 3
            episode_data = """{"data":[
                {"id":2,"title":"e2","drama_id":7001,"res_id":"r2","episode_id":"ep2","lock":0,"order":2},
                {"id":3,"title":"e3","drama_id":7001,"res_id":"r3","episode_id":"ep3","lock":0,"order":4}]}"""
        }
        val neverPlayed = DramaInfo().apply { id = 7002; title = "Never played" }
        getAppDb().dramaDao.insert(watched, neverPlayed)
        getAppDb().userDao.insert(UserInfo().apply { uid = "u-old"; nickname = "Old user" })

        raldeRexApp.INSTANCE.upgradeAppDatabase(24082016)

        val db = getAppDbV1()
        val novel = db.novelDao.novel("apidrama__7001")!!
        assertEquals("Old drama", novel.title)
        assertTrue(novel.favFlag)
        assertEquals(0, novel.contentType)
        assertEquals("src7001", novel.drama_id)
        assertEquals("ep3", novel.lastWatchEpisode?.episode_id)
        // Episodes up to the last watched one (order 4 -> chapter 3) count as watched.
        assertEquals(listOf(0, 1, 2, 3), db.playInfoDao.data("apidrama__7001")!!.hasWatchedIds.sorted())
        assertNotNull(db.novelDao.novel("apidrama__7002"))
        assertNull(db.playInfoDao.data("apidrama__7002"))
        assertEquals("Old user", db.userDao.getAppUser("u-old")?.nickname)

        // A version past the last translation step carries nothing more.
        getAppDb().dramaDao.insert(DramaInfo().apply { id = 7003; title = "Later" })
        raldeRexApp.INSTANCE.upgradeAppDatabase(24111818)
        assertNull(db.novelDao.novel("apidrama__7003"))
    }

    @Test
    fun aVersion8ReaderDbUpgradesThroughTheProgramsMigrationsKeepingItsRows() {
        // Built as appDbV1 is, on a file of its own.
        fun open() = Room.databaseBuilder(appCtx, AppDbV1Database::class.java, "reader-v8.db")
            .addMigrations(*DatabaseMigrations.migrations).allowMainThreadQueries().build()
        open().apply {
            novelDao.insert(novel("m-kept", 0, 100))
            userDao.insert(UserInfo().apply { uid = "m-user"; nickname = "Kept" })
            // Back to the version 8 schema: before the user's gender (9) and the shelf's subtitle time (10).
            openHelper.writableDatabase.apply {
                execSQL("ALTER TABLE t_u_novels DROP COLUMN subTitleAddTime")
                execSQL("ALTER TABLE t_user DROP COLUMN gender")
                execSQL("ALTER TABLE t_user DROP COLUMN genderCover")
                version = 8
            }
            close()
        }

        val upgraded = open()
        assertEquals(10, upgraded.openHelper.readableDatabase.version)
        assertEquals(0L, upgraded.novelDao.novel("m-kept")!!.subTitleAddTime)
        assertEquals("Kept", upgraded.userDao.getAppUser("m-user")?.nickname)
        upgraded.close()
    }

    @Test
    fun historyIsWatchedRowsOfOneTypeNewestFirstAndFlowAllFollowsInserts() = runBlocking {
        val dao = getAppDbV1().novelDao
        dao.insert(novel("h-old", 0, 100), novel("h-new", 0, 300), novel("h-never", 0, 0, fav = true), novel("h-book", 1, 200))

        assertEquals(listOf("h-new", "h-old"), dao.historyWithContentType(0).map { it.id }.filter { it.startsWith("h-") })
        assertEquals(listOf("h-book"), dao.historyWithContentType(1).map { it.id }.filter { it.startsWith("h-") })

        val seen = Channel<List<String>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { dao.flowAll().collect { rows -> seen.send(rows.orEmpty().map { it.id }) } }
        val first = withTimeout(5000) { seen.receive() }
        assertTrue(first.containsAll(listOf("h-old", "h-new", "h-never", "h-book")))
        assertFalse("h-added" in first)
        dao.insert(novel("h-added", 0, 400))
        assertTrue("h-added" in withTimeout(5000) { seen.receive() })
        collector.cancel()
    }

    @Test
    fun pushDetailsKeepTheirCountersAndLeaveAtTheirLimits() {
        val dao = getAppDbV1().pushDetailDao
        val now = TimeUtil.getUTCTimeInSeconds()
        fun push(id: String, posted: Long) = PushDataDetail().apply {
            dataid = id; posttime = posted; begintime = now - 60; endTime = now + 7200; maxShowLimit = 2; maxClickLimit = 1
        }
        PushDetailHelper.updates(push("p-new", now), push("p-old", now - 10), push("p-clicked", now - 20),
            push("p-shown", now - 30), push("p-later", now - 40).apply { begintime = now + 600 },
            push("p-open", now - 50).apply { endTime = 0; maxShowLimit = 0 }, push("p-ending", now - 60).apply { endTime = now + 600 })
        dao.updateClickTimes("p-clicked", 2)
        dao.updateShowTimes("p-shown", 3)
        dao.updateShowTimes("p-open", 40)
        // Saving a known push again (a new config load) keeps its stored counters.
        PushDetailHelper.updates(push("p-shown", now - 30))

        assertEquals(listOf("p-new", "p-old", "p-open", "p-ending"),
            dao.queryAllAvaliables(now)!!.map { it.dataid }.filter { it.startsWith("p-") })
        assertEquals(setOf("p-shown", "p-ending"), dao.queryAllExpired(now).map { it.dataid }.filter { it.startsWith("p-") }.toSet())
    }

    @Test
    fun meTabItemsShowOnceStartedAndTheCleanupRemovesOnlyEndedOnes() {
        val dao = getAppDbV1().funcItemDao
        val now = TimeUtil.getUTCTimeInSeconds()
        fun item(id: String, start: Long, end: Long) = InfoUIListItem().apply { this.id = id; startTime = start; endTime = end }
        dao.insert(item("f-started", now - 600, now + 600))
        dao.insert(item("f-open", 0, 0))
        dao.insert(item("f-later", now + 600, 0))
        dao.insert(item("f-ended", now - 1200, now - 600))
        fun stored() = getAppDbV1().openHelper.readableDatabase.query("select id from t_userinfo_listItem where id like 'f-%'")
            .use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }

        assertEquals(setOf("f-started", "f-open"), dao.allAvaliables(now).map { it.id }.filter { it.startsWith("f-") }.toSet())
        // The sync's cleanup drops only what has ended; an item without an end stays.
        dao.deleteExpired(now)
        assertEquals(setOf("f-started", "f-open", "f-later"), stored())
    }

    @Test
    fun aSplashLeavesTheAvailableOnesOnceItsShowOrClickLimitIsReached() {
        val dao = getAppDbV1().splashDao
        val now = TimeUtil.getUTCTimeInSeconds()
        fun splash(id: Long, shown: Int, clicks: Int) = SplashData().apply {
            dataid = id; posttime = now + 1000 - id; begintime = now - 60; endTime = now + 3600
            maxShowLimit = 3; showTimes = shown; maxClickLimit = 2; clicked = clicks
        }
        dao.inserts(splash(1, 2, 1), splash(2, 3, 0), splash(3, 0, 2))

        assertEquals(listOf(1L), dao.allAvaliables(now).map { it.dataid }.filter { it in 1L..3L })
        assertEquals(1L, dao.queryAvaliable(now)?.dataid)
    }

    @Test
    fun episodeContentsUpToTheCutOffAreDeletedAndOneRowAnEpisodeIsKept() {
        val dao = getAppDbV1().episodeResourceDao
        fun cache(episode: String, at: Long) = EpisodeContentCache().apply { novel_id = "e-novel"; episodeId = episode; updatedBy = at }
        dao.insert(cache("old", 100), cache("edge", 200), cache("fresh", 300))
        dao.insert(cache("fresh", 350))

        dao.clearExpiredEpisodeContentCache(200)

        val left = dao.dramaResource("e-novel")!!
        assertEquals(listOf("fresh"), left.map { it.episodeId })
        assertEquals(350L, left.single().updatedBy)
    }

    @Test
    fun aSimpleDramaInfoKeepsItsFieldsThroughAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(USimpleDramaInfo().apply { id = "d7"; title = "Seven"; total_episodes = 12 }, 0)
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<USimpleDramaInfo>(USimpleDramaInfo::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(listOf("d7", "Seven", "12"), listOf(read.id, read.title, "${read.total_episodes}"))
    }

    @Test
    fun chapterContentIsStoredEncodedAndReadBack() {
        val novel = UNovel().apply { id = "c-novel"; contentType = 1 }
        val chapter = UNovelChapter("c-novel", "ch1", "Chapter 1", "", 0)
        val text = "The first chapter, as the source sent it."
        UNovelCacheHelp.saveContentCache(novel, chapter, ContentCache.createNovelContent(novel, chapter, text))

        val stored = appCtx.filesDir.walk().single { it.isFile && it.name == chapter.fileName }
        assertFalse(stored.readText().contains(text))
        assertEquals(text, UNovelCacheHelp.getContentCache(novel, chapter)!!.content)

        // An error reply is never cached.
        val failed = UNovelChapter("c-novel", "ch2", "Chapter 2", "", 0)
        UNovelCacheHelp.saveContentCache(novel, failed, ContentCache.createForErrorMsg("c-novel", failed, "timeout"))
        assertFalse(UNovelCacheHelp.hasContentCache(novel, failed))
    }
}
