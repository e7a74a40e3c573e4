/*
 * Room insertion adapter that writes one DramaInfo into t_dramas, replacing any existing row it
 * conflicts with on a unique key. Room compiles the text from createQuery into a statement and
 * calls bind for each entity before running it, so the placeholder order in the SQL and the
 * 1-based indexes in bind must stay in step.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DramaDaoImplClosure extends EntityInsertionAdapter<DramaInfo> {
   public DramaDaoImplClosure(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // Twenty-five columns map to twenty-five placeholders in order; adding a field means
      // extending the column list, the placeholders and bind together.
      return "INSERT OR REPLACE INTO `t_dramas` (`id`,`source_drama_id`,`title`,`cover_url`,`introduction`,`total_episodes`,`iscompleted`,`author`,`paid_chapter_start_id`,`episode_data_updateby`,`yt_cover_url`,`episode_data`,`lastUpdateBy`,`lastWatchEpisodeId`,`lastWatchPosition`,`lastTime`,`groupId`,`favFlag`,`follows`,`quality`,`newFlag`,`lastWatchEpisodeTitle`,`guess_like`,`subTitleAddTime`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, DramaInfo info) {
      statement.bindLong(1, info.getId());
      if (info.getSource_drama_id() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, info.getSource_drama_id());
      }

      if (info.getTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, info.getTitle());
      }

      if (info.getCover_url() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, info.getCover_url());
      }

      if (info.getIntroduction() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, info.getIntroduction());
      }

      statement.bindLong(6, info.getTotal_episodes());
      statement.bindLong(7, info.getIscompleted());
      if (info.getAuthor() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, info.getAuthor());
      }

      statement.bindLong(9, info.getPaid_chapter_start_id());
      statement.bindLong(10, info.getEpisode_data_updateby());
      if (info.getYt_cover_url() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, info.getYt_cover_url());
      }

      if (info.getEpisode_data() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, info.getEpisode_data());
      }

      statement.bindLong(13, info.getLastUpdateBy());
      statement.bindLong(14, info.getLastWatchEpisodeId());
      statement.bindLong(15, info.getLastWatchPosition());
      statement.bindLong(16, info.getLastTime());
      // The value from getGroup fills the groupId column, the 17th placeholder.
      statement.bindLong(17, info.getGroup());
      // favFlag is stored as 1 for true and 0 for false, which is the value the favFlag = 1 delete
      // in DramaDaoImplClosure3 matches.
      statement.bindLong(18, (long)(info.getFavFlag() ? 1 : 0));
      statement.bindLong(19, info.getFollows());
      statement.bindLong(20, info.getQuality());
      statement.bindLong(21, info.getNewFlag());
      if (info.getLastWatchEpisodeTitle() == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, info.getLastWatchEpisodeTitle());
      }

      if (info.getGuess_like() == null) {
         statement.bindNull(23);
      } else {
         statement.bindString(23, info.getGuess_like());
      }

      // subTitleAddTime is numeric, so it sits between two nullable strings without a null branch.
      statement.bindLong(24, info.getSubTitleAddTime());
      if (info.getTags() == null) {
         statement.bindNull(25);
      } else {
         statement.bindString(25, info.getTags());
      }

   }
}
