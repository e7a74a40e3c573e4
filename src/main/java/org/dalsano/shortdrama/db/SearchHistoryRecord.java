/*
 * Room entity for one search history row, keyed by its item text, with an optional option string
 * and a creation time in milliseconds. Equality and hashing use only item, matching the primary
 * key.
 */
package org.dalsano.shortdrama.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "t_searchhistory")
public class SearchHistoryRecord {

    @NonNull
    @PrimaryKey
    public String item;

    @Nullable
    public String option;

    /**
     * Set when the object is built, so a new record that replaces an existing item carries the
     * newer time.
     */
    public long posttime = System.currentTimeMillis();

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchHistoryRecord that = (SearchHistoryRecord) o;
        return item.equals(that.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item);
    }

    @NonNull
    @Override
    public String toString() {
        // Returns an empty string when item is null or empty.
        return TextUtils.isEmpty(item)?"":item;
    }
}
