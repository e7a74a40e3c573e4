package org.dalsano.shortdrama.reader

import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.rule.ReplaceRule

/**
 * Turns a chapter's cached content into the paragraphs that are laid out, applying the book's
 * replace rules when it uses them. One processor per book, kept by [get].
 */
class ContentProcessor private constructor(private val bookName: String, private val bookId: String) {

    companion object {
        private val processors = hashMapOf<String, ContentProcessor>()

        fun get(bookName: String, bookId: String): ContentProcessor =
            processors.getOrPut(bookId) { ContentProcessor(bookName, bookId) }
    }

    private val replaceRules = arrayListOf<ReplaceRule>()

    /** Keeps the enabled rules whose scope is empty or names this book, in their sort order. */
    fun upReplaceRules(rules: List<ReplaceRule> = replaceRules.toList()) {
        val kept = rules.filter {
            it.isEnabled && (it.scope.isNullOrEmpty() || it.scope!!.contains(bookName) || it.scope!!.contains(bookId))
        }.sortedBy { it.sortOrder }
        replaceRules.clear()
        replaceRules.addAll(kept)
    }

    fun getContent(novel: UNovel, chapter: UNovelChapter, cache: ContentCache): List<String> {
        cache.load()
        var content = cache.content
        if (novel.useReplaceRule) {
            replaceRules.forEach { rule ->
                content = runCatching {
                    if (rule.isRegex) content.replace(Regex(rule.pattern), rule.replacement)
                    else content.replace(rule.pattern, rule.replacement)
                }.getOrDefault(content)
            }
        }
        // The chapter title often repeats as the first line of the text.
        val paragraphs = content.lines().map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        if (paragraphs.isNotEmpty() && paragraphs.first() == chapter.title.trim()) {
            paragraphs.removeAt(0)
        }
        return paragraphs
    }
}
