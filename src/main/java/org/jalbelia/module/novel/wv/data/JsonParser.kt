/*
 * Turns a JSON array of volume objects into _Volume entries, each holding WvChapter records built
 * from its chapter array. parse reads each volume, picks one of two chapter keys, and hands that
 * array to a private helper. Both helpers map the same keys with the same defaults and stamp every
 * chapter with the caller's novel id. A null array yields an empty list. An element that is not a
 * JSON object makes getJSONObject throw, which ends the whole parse.
 */
package org.jalbelia.module.novel.wv.data

import org.jalbelia.module.novel.wv.util.JsonHelper
import org.json.JSONArray
import org.json.JSONObject

object JsonParser {
    /**
     * Output keeps input order, with one _Volume per element, including elements that carry
     * neither chapter key; those get a null name and id and no chapters assigned here.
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
                // isNull is true for a missing key or a JSON null, so "chapters" wins whenever it
                // holds a value and "bookChapters" is read only otherwise. Only the "bookChapters"
                // form supplies a volume id: {"name":"V1","chapters":[...],"id":"7"} ends with id
                // null, while {"name":"V1","bookChapters":[...],"id":"7"} ends with id "7".
                if (!volume.isNull("chapters")) {
                    val cs = volume.getJSONArray("chapters")
                    volumeName = JsonHelper.optString(volume, "name")
                    _volume.chapters = parseChapters(u_novel_id, cs)
                } else if (!volume.isNull("bookChapters")) {
                    val cs = volume.getJSONArray("bookChapters")
                    volumeName = JsonHelper.optString(volume, "name")
                    volumeId = JsonHelper.optString(volume, "id")
                    _volume.chapters = parseBookChapters(u_novel_id, cs)
                }

                // buyout is assigned only when the key holds a non-null value; otherwise the
                // _Volume keeps whatever value it starts with.
                if (!volume.isNull("buyout")) {
                    _volume.buyout = volume.optInt("buyout")
                }
                // Name and id are set after the branch, so both stay null unless a chapter key
                // matched.
                _volume.name = volumeName
                _volume.id = volumeId
                ret.add(_volume)
            }
        }

        return ret
    }

    /**
     * Builds one WvChapter per element of a "chapters" array. Absent keys fall back to 0 for
     * numbers and the empty string for text, so a chapter given only {"id":12} gets id 12, name ""
     * and wordCount 0.
     */
    private fun parseChapters(u_novel_id: String, jsonArray: JSONArray?): List<WvChapter> {
        val ch: MutableList<WvChapter> = mutableListOf()
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0..len - 1) {
                val chapterJson = jsonArray.getJSONObject(i)
                val chapter = WvChapter()
                chapter.novel_id = u_novel_id
                val mp3Time = chapterJson.optInt("mp3Time", 0)
                chapter.mp3Time = mp3Time

                val update_date = chapterJson.optString("updateDate", "")
                chapter.updateDate = update_date

                val  mp3Exist = chapterJson.optInt("mp3Exist", 0)
                chapter.mp3Exist = mp3Exist

                val  mp3CreateDate = chapterJson.optString("mp3CreateDate", "")
                chapter.mp3CreateDate = mp3CreateDate

                val  chapterindex = chapterJson.optInt("chapterindex", 0)
                chapter.chapterindex = chapterindex

                val  wordCount = chapterJson.optInt("wordCount", 0)
                chapter.wordCount = wordCount

                val  cdnUrl = chapterJson.optString("cdnUrl", "")
                chapter.cdnUrl = cdnUrl

                val  contentstatus = chapterJson.optInt("contentstatus", 0)
                chapter.contentstatus = contentstatus

                val  s3exist = chapterJson.optInt("s3exist", 0)
                chapter.s3exist = s3exist

                val  version = chapterJson.optInt("version", 0)
                chapter.version = version

                // The JSON key "isVip" feeds isVip and "bookid" feeds bookid, so the key spellings
                // here must match the payload exactly.
                val  vip = chapterJson.optInt("isVip", 0)
                chapter.isVip = vip

                val  book_id = chapterJson.optString("bookid", "")
                chapter.bookid = book_id

                val  mp3Path = chapterJson.optString("mp3Path", "")
                chapter.mp3Path = mp3Path

                val  mp3Sex = chapterJson.optInt("mp3Sex", 0)
                chapter.mp3Sex = mp3Sex

                val  volumeId = chapterJson.optInt("volumeId", 0)
                chapter.volumeId = volumeId

                val  name = chapterJson.optString("name", "")
                chapter.name = name

                // The id is read as a Long, while volumeId and the other numeric fields are Ints.
                val  id = chapterJson.optLong("id", 0)
                chapter.id = id


                val  status = chapterJson.optString("status", "")
                chapter.status = status

                val  create_date = chapterJson.optString("createDate", "")
                chapter.createDate = create_date

                ch.add(chapter)
            }
        }
        return ch
    }


    /**
     * Applies the same key-to-field mapping and defaults as parseChapters to a "bookChapters"
     * array. A change to one mapping has to be repeated in the other to keep both volume forms
     * alike.
     */
    private fun parseBookChapters(u_novel_id: String, jsonArray: JSONArray?): List<WvChapter> {
        val ch: MutableList<WvChapter> = mutableListOf()
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0..len - 1) {
                val chapterJson = jsonArray.getJSONObject(i)
                val chapter = WvChapter()
                chapter.novel_id = u_novel_id
                val mp3Time = chapterJson.optInt("mp3Time", 0)
                chapter.mp3Time = mp3Time

                val update_date = chapterJson.optString("updateDate", "")
                chapter.updateDate = update_date

                val  mp3Exist = chapterJson.optInt("mp3Exist", 0)
                chapter.mp3Exist = mp3Exist

                val  mp3CreateDate = chapterJson.optString("mp3CreateDate", "")
                chapter.mp3CreateDate = mp3CreateDate

                val  chapterindex = chapterJson.optInt("chapterindex", 0)
                chapter.chapterindex = chapterindex

                val  wordCount = chapterJson.optInt("wordCount", 0)
                chapter.wordCount = wordCount

                val  cdnUrl = chapterJson.optString("cdnUrl", "")
                chapter.cdnUrl = cdnUrl

                val  contentstatus = chapterJson.optInt("contentstatus", 0)
                chapter.contentstatus = contentstatus

                val  s3exist = chapterJson.optInt("s3exist", 0)
                chapter.s3exist = s3exist

                val  version = chapterJson.optInt("version", 0)
                chapter.version = version

                val  vip = chapterJson.optInt("isVip", 0)
                chapter.isVip = vip

                val  book_id = chapterJson.optString("bookid", "")
                chapter.bookid = book_id

                val  mp3Path = chapterJson.optString("mp3Path", "")
                chapter.mp3Path = mp3Path

                val  mp3Sex = chapterJson.optInt("mp3Sex", 0)
                chapter.mp3Sex = mp3Sex

                val  volumeId = chapterJson.optInt("volumeId", 0)
                chapter.volumeId = volumeId

                val  name = chapterJson.optString("name", "")
                chapter.name = name

                val  id = chapterJson.optLong("id", 0)
                chapter.id = id


                val  status = chapterJson.optString("status", "")
                chapter.status = status

                val  create_date = chapterJson.optString("createDate", "")
                chapter.createDate = create_date
                ch.add(chapter)
            }
        }
        return ch
    }

}
