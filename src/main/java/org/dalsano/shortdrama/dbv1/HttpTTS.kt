package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An online text-to-speech engine: a name and the url template that is asked for the audio.
 */
@Entity(tableName = "httpTTS")
data class HttpTTS(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = "",
    var contentType: String? = null,
)
