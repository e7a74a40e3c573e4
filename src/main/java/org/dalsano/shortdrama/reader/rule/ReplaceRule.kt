package org.dalsano.shortdrama.reader.rule

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A text replacement applied to chapter content (see UNovel.useReplaceRule): [pattern] is replaced
 * by [replacement], as a regular expression when [isRegex] is set; [scope] names the books it
 * applies to.
 */
@Entity(
    tableName = "replace_rules",
    indices = [Index(value = ["id"])]
)
data class ReplaceRule(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String = "",
    var group: String? = null,
    var pattern: String = "",
    var replacement: String = "",
    var scope: String? = null,
    var isEnabled: Boolean = true,
    var isRegex: Boolean = true,
    var sortOrder: Int = 0,
)
