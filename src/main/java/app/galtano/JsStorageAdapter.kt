/*
 * Adapts a preference store to the JS Storage interface, storing keys and values as their raw JSON
 * strings, so a JS string key keeps its quotes. Each operation also calls LogConfigBuilder.log().
 */
package app.galtano

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.init.Storage
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import preferences.Storage2 as PreferenceStorage

class JsStorageAdapter(private val joynStorage: PreferenceStorage) : Storage {
    override fun clear() {
        joynStorage.clear().also { LogConfigBuilder.log() }
    }

    override fun setItem(keyName: JsonObjectWrapper, keyValue: JsonObjectWrapper) {
        joynStorage.putString(keyName.jsonString, keyValue.jsonString).also {
            LogConfigBuilder.log()
        }
    }

    /**
     * A missing key yields the text "null", which wraps to JSON null for the JS side.
     */
    override fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper =
        JsonObjectWrapper(
            joynStorage.getString(
                keyName.jsonString,
                "null"
            ).also { LogConfigBuilder.log() }
        )

    override fun removeItem(keyName: JsonObjectWrapper) {
        joynStorage.remove(keyName.jsonString).also {
            LogConfigBuilder.log()
        }
    }
}
