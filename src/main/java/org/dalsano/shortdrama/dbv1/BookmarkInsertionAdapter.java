/*
 * Writes Bookmarks into the bookmarks table with INSERT OR REPLACE, binding each entity's fields
 * by position before every execution.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkInsertionAdapter extends EntityInsertionAdapter<Bookmark> {
  public BookmarkInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a constraint conflict remove the old row and store this one instead of
    // failing.
    return "INSERT OR REPLACE INTO `bookmarks` (`readTime`,`novelId`,`readoffset`,`bookName`,`bookAuthor`,`bookText`,`content`,`chapterId`,`chapterName`,`chapterIdx`,`chapterJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Bookmark entity) {
    // Positions 1 to 11 follow the column list in createQuery; changing one order requires
    // changing the other.
    statement.bindLong(1, entity.getReadTime());
    statement.bindString(2, entity.getNovelId());
    statement.bindLong(3, entity.getReadoffset());
    statement.bindString(4, entity.getBookName());
    statement.bindString(5, entity.getBookAuthor());
    statement.bindString(6, entity.getBookText());
    statement.bindString(7, entity.getContent());
    statement.bindString(8, entity.getChapterId());
    statement.bindString(9, entity.getChapterName());
    statement.bindLong(10, entity.getChapterIdx());
    // chapterJson is the only field allowed to be null; the other string fields go straight to
    // bindString.
    if (entity.getChapterJson() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getChapterJson());
    }
  }
}
