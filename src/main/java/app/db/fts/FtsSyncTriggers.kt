/*
 * Drops the FTS content-sync triggers by reading every trigger name from sqlite_master and then
 * dropping those with the sync prefix.
 */
package app.db.fts

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal fun dropFtsSyncTriggersOnConnection(connection: SQLiteConnection) {
    val triggers = mutableListOf<String>()
    // Names are collected and the statement closed before any DROP runs, so the schema is not
    // changed while this query is still stepping.
    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
        while (statement.step()) {
            triggers.add(statement.getText(0))
        }
    }

    for (triggerName in triggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}
