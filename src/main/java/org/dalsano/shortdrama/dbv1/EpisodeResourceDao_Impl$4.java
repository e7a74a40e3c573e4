/*
 * Holds one reusable Room delete statement for episode_contents rows whose updatedBy is at or
 * below one bound cutoff; a cutoff of 1000 removes rows at 999 and 1000.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EpisodeResourceDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM episode_contents WHERE updatedBy <= ?";
        return _query;
    }

    public EpisodeResourceDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
