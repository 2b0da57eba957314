/*
 * Serves as the player's key-value storage in a concurrent map held only in memory. Keys and
 * values are stored as the raw JSON text of the wrapped arguments, so all entries vanish with the
 * instance.
 */
package app.galtano

import de.ixviren.player.core.js.init.Storage
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import java.util.concurrent.ConcurrentHashMap
import logging.GaltanoLog

class InMemoryStorage : Storage {
    private val entries = ConcurrentHashMap<String, String>()
    override fun clear() {
        entries.clear()
        GaltanoLog.i()
    }

    override fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper? {
        // Keys match by exact JSON text, so differently formatted JSON for the same key is a
        // different entry.
        val value = entries[keyName.jsonString]
        if (value != null) {
            GaltanoLog.i()
            return JsonObjectWrapper(value)
        }
        // A missing key returns a wrapper holding the JSON literal null, not a Kotlin null.
        return JsonObjectWrapper("null").also { GaltanoLog.i() }
    }

    override fun removeItem(keyName: JsonObjectWrapper) {
        entries.remove(keyName.jsonString)
        GaltanoLog.i()
    }

    override fun setItem(
        keyName: JsonObjectWrapper,
        keyValue: JsonObjectWrapper,
    ) {
        entries[keyName.jsonString] = keyValue.jsonString
        GaltanoLog.i()
    }
}
