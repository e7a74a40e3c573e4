/*
 * Room DAO for search history. It reads at most the 20 newest records by posttime, clears every
 * record, and stores a record, replacing the one with the same item key.
 */
package org.dalsano.shortdrama.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.annotations.NonNull;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @NonNull
    @Query("SELECT * FROM t_searchhistory order by posttime desc limit 20")
    List<SearchHistoryRecord> all();
    @Query("DELETE FROM t_searchhistory")
    void clear();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(SearchHistoryRecord newOption);
}
