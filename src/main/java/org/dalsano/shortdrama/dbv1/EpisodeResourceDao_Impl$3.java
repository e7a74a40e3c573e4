/*
 * Holds one reusable Room delete statement that removes every episode_contents row whose novel_id
 * is NULL or empty, with no placeholders to bind.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EpisodeResourceDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM episode_contents WHERE LENGTH(novel_id) = 0 OR novel_id IS NULL";
        return _query;
    }

    public EpisodeResourceDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
