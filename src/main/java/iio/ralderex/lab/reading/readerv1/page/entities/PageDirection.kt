/*
 * Enum of page-turn directions: no movement, previous or next.
 */
package iio.ralderex.lab.reading.readerv1.page.entities

enum class PageDirection {
    NONE, PREV, NEXT
}
