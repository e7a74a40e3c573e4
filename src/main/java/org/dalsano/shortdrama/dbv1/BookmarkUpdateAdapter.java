/*
 * Overwrites all eleven columns of the bookmarks row whose readTime equals the entity's, binding
 * twelve positional parameters for each update.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter<Bookmark> {
  public BookmarkUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation abort this statement with an error; a readTime that
    // matches no row updates nothing.
    return "UPDATE OR ABORT `bookmarks` SET `readTime` = ?,`novelId` = ?,`readoffset` = ?,`bookName` = ?,`bookAuthor` = ?,`bookText` = ?,`content` = ?,`chapterId` = ?,`chapterName` = ?,`chapterIdx` = ?,`chapterJson` = ? WHERE `readTime` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Bookmark entity) {

    // Parameter 1 sets readTime from the same field that parameter 12 matches on, so this update
    // never changes a row's readTime.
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

    // chapterJson is nullable, matching how the insertion adapter binds it.
    if (entity.getChapterJson() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getChapterJson());
    }

    // The twelfth parameter is the WHERE key, taken from the same readTime as parameter 1.
    statement.bindLong(12, entity.getReadTime());
  }
}
