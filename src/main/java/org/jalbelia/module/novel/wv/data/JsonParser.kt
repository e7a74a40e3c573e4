package org.jalbelia.module.novel.wv.data

import org.jalbelia.module.novel.wv.util.JsonHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the volume list of a book response into _Volume objects, stamping every chapter with the
 * caller's novel id.
 */
object JsonParser {
    /**
     * A null array gives an empty list; a non-object element makes getJSONObject throw, which ends
     * the whole parse.
     */
    fun parse(u_novel_id: String, jsonArray: JSONArray?): List<_Volume> {
        val ret: MutableList<_Volume> = mutableListOf()
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0..len - 1) {
                val volume: JSONObject = jsonArray.getJSONObject(i)
                var volumeName: String? = null
                var volumeId: String? = null
                val _volume = _Volume()
                // A volume holds either "chapters" or "bookChapters"; "chapters" wins when both
                // are present, and a volume with neither keeps name, id and chapters unset.
                if (!volume.isNull("chapters")) {
                    val cs = volume.getJSONArray("chapters")
                    volumeName = JsonHelper.optString(volume, "name")
                    _volume.chapters = parseChapters(u_novel_id, cs)
                } else if (!volume.isNull("bookChapters")) {
                    val cs = volume.getJSONArray("bookChapters")
                    volumeName = JsonHelper.optString(volume, "name")
                    // Only the "bookChapters" form reads a volume id; in the "chapters" form the
                    // id stays null.
                    volumeId = JsonHelper.optString(volume, "id")
                    _volume.chapters = parseBookChapters(u_novel_id, cs)
                }

                // Buyout is set only when the key is present and non-null, so the _Volume default
                // stays otherwise.
                if (!volume.isNull("buyout")) {
                    _volume.buyout = volume.optInt("buyout")
                }
                _volume.name = volumeName
                _volume.id = volumeId
                ret.add(_volume)
            }
        }

        return ret
    }

    /**
     * Maps each chapter object field by field; missing keys fall back to 0 or an empty string, and
     * optLong defaults the id to 0.
     */
    private fun parseChapters(u_novel_id: String, jsonArray: JSONArray?): List<WvChapter> {
        val ch: MutableList<WvChapter> = mutableListOf()
        if (jsonArray != null) {
            val len = jsonArray.length()
            // With an empty array, 0..-1 is an empty range, so no chapter is read.
            for (i in 0..len - 1) {
                val volume = jsonArray.getJSONObject(i)
                val chapter = WvChapter()
                chapter.novel_id = u_novel_id
                val mp3Time = volume.optInt("mp3Time", 0)
                chapter.mp3Time = mp3Time

                val update_date = volume.optString("updateDate", "")
                chapter.updateDate = update_date

                val  mp3Exist = volume.optInt("mp3Exist", 0)
                chapter.mp3Exist = mp3Exist

                val  mp3CreateDate = volume.optString("mp3CreateDate", "")
                chapter.mp3CreateDate = mp3CreateDate

                val  chapterindex = volume.optInt("chapterindex", 0)
                chapter.chapterindex = chapterindex

                val  wordCount = volume.optInt("wordCount", 0)
                chapter.wordCount = wordCount

                val  cdnUrl = volume.optString("cdnUrl", "")
                chapter.cdnUrl = cdnUrl

                val  contentstatus = volume.optInt("contentstatus", 0)
                chapter.contentstatus = contentstatus

                val  s3exist = volume.optInt("s3exist", 0)
                chapter.s3exist = s3exist

                val  version = volume.optInt("version", 0)
                chapter.version = version

                val  vip = volume.optInt("isVip", 0)
                chapter.isVip = vip

                val  book_id = volume.optString("bookid", "")
                chapter.bookid = book_id

                val  mp3Path = volume.optString("mp3Path", "")
                chapter.mp3Path = mp3Path

                val  mp3Sex = volume.optInt("mp3Sex", 0)
                chapter.mp3Sex = mp3Sex

                val  volumeId = volume.optInt("volumeId", 0)
                chapter.volumeId = volumeId

                val  name = volume.optString("name", "")
                chapter.name = name

                // The chapter id is read as a long, unlike volumeId, which is read as an int.
                val  id = volume.optLong("id", 0)
                chapter.id = id


                val  status = volume.optString("status", "")
                chapter.status = status

                val  create_date = volume.optString("createDate", "")
                chapter.createDate = create_date

                ch.add(chapter)
            }
        }
        return ch
    }


    /**
     * Reads the same keys with the same defaults as parseChapters; only the JSON key holding the
     * array differs.
     */
    private fun parseBookChapters(u_novel_id: String, jsonArray: JSONArray?): List<WvChapter> {
        val ch: MutableList<WvChapter> = mutableListOf()
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0..len - 1) {
                val chapter = jsonArray.getJSONObject(i)
                val volume = WvChapter()
                volume.novel_id = u_novel_id
                val mp3Time = chapter.optInt("mp3Time", 0)
                volume.mp3Time = mp3Time

                val update_date = chapter.optString("updateDate", "")
                volume.updateDate = update_date

                val  mp3Exist = chapter.optInt("mp3Exist", 0)
                volume.mp3Exist = mp3Exist

                val  mp3CreateDate = chapter.optString("mp3CreateDate", "")
                volume.mp3CreateDate = mp3CreateDate

                val  chapterindex = chapter.optInt("chapterindex", 0)
                volume.chapterindex = chapterindex

                val  wordCount = chapter.optInt("wordCount", 0)
                volume.wordCount = wordCount

                val  cdnUrl = chapter.optString("cdnUrl", "")
                volume.cdnUrl = cdnUrl

                val  contentstatus = chapter.optInt("contentstatus", 0)
                volume.contentstatus = contentstatus

                val  s3exist = chapter.optInt("s3exist", 0)
                volume.s3exist = s3exist

                val  version = chapter.optInt("version", 0)
                volume.version = version

                val  vip = chapter.optInt("isVip", 0)
                volume.isVip = vip

                val  book_id = chapter.optString("bookid", "")
                volume.bookid = book_id

                val  mp3Path = chapter.optString("mp3Path", "")
                volume.mp3Path = mp3Path

                val  mp3Sex = chapter.optInt("mp3Sex", 0)
                volume.mp3Sex = mp3Sex

                val  volumeId = chapter.optInt("volumeId", 0)
                volume.volumeId = volumeId

                val  name = chapter.optString("name", "")
                volume.name = name

                val  id = chapter.optLong("id", 0)
                volume.id = id


                val  status = chapter.optString("status", "")
                volume.status = status

                val  create_date = chapter.optString("createDate", "")
                volume.createDate = create_date
                ch.add(volume)
            }
        }
        return ch
    }

}
