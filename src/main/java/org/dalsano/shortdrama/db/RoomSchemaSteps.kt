package org.dalsano.shortdrama.db

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The small steps that the open-helper delegates (AppDatabaseImplClosure, AppDbV1DatabaseImplClosure)
 * repeat while they create, drop and validate their schema.
 */
internal object RoomSchemaSteps {

    /**
     * Runs each statement on [db] in the order given.
     */
    @JvmStatic
    fun execAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (sql in statements) {
            db.execSQL(sql)
        }
    }

    /**
     * Puts the last expected [column] of a table under [name] and returns the table's expected
     * foreign-key set, sized for [foreignKeyCount] keys (none of the tables declares one).
     */
    @JvmStatic
    fun putLastColumn(
        columns: HashMap<String, TableInfo.Column>,
        name: String,
        column: TableInfo.Column,
        foreignKeyCount: Int,
    ): HashSet<TableInfo.ForeignKey> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }

    /**
     * The validation message: "<table>(<entity>).\n Expected:\n<expected>\n Found:\n<found>".
     */
    @JvmStatic
    fun validationMessage(head: String, expected: Any?, middle: String, found: Any?): String {
        return head + expected + middle + found
    }
}
