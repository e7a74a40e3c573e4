package org.quavitix.app

import org.dalsano.shortdrama.dbv1.SearchHistoryRecord
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The V1 database (reader.db) opens with its schema, and search history keeps what SearchActivity relies on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SearchHistoryTest {
    private fun record(word: String, type: Int, time: Long) =
        SearchHistoryRecord().apply { key = word; contentType = type; posttime = time }

    @Test
    fun historyKeepsOneRowAWordNewestFirstPerContentType() {
        val dao = getAppDbV1().searchHistoryDao
        (1..12).forEach { dao.insertOrUpdate(record("w$it", 1, it.toLong())) }
        dao.insertOrUpdate(record("w3", 1, 100))
        dao.insertOrUpdate(record("novel", 2, 50))

        val dramas = dao.all(1)
        assertEquals(10, dramas.size)
        assertEquals(listOf("w3", "w12", "w11"), dramas.take(3).map { it.key })
        assertEquals(1, dramas.count { it.key == "w3" })

        dao.delete(record("w3", 1, 0))
        dao.clear(2)
        assertEquals("w12", dao.all(1).first().key)
        assertEquals(emptyList<String>(), dao.all(2).map { it.key })
    }
}
