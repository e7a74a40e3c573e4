/*
 * Holds one reusable Room delete statement that removes every episode_contents row whose episodeId
 * is NULL or the empty string, with no arguments to bind.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EpisodeResourceDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM episode_contents WHERE LENGTH(episodeId) = 0 OR episodeId IS NULL";
        return _query;
    }

    public EpisodeResourceDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
