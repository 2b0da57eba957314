/*
 * Backs a localStorage-style interface with Storage2, using each wrapper's raw JSON text as both
 * key and value, and logs every operation.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import preferences.Storage2 as Storage

class LocalStorageAdapter(private val storage: Storage) : LocalStorageInterface {
    override fun clear() {
        storage.clear()
        Logger.debug("Clearing local storage")
    }

    override fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper {
        // The literal "null" given here is valid JSON, so if the storage returns it as the
        // default, the caller sees a JSON null.
        val result = storage.getString(keyName.jsonString, "null")
        Logger.debug("Loaded from local storage -> key: ${keyName.jsonString} value: $result")
        return JsonObjectWrapper(result)
    }

    override fun removeItem(keyName: JsonObjectWrapper) {
        storage.remove(keyName.jsonString)
        Logger.debug("Removing from local storage -> key: ${keyName.jsonString}")
    }

    override fun setItem(keyName: JsonObjectWrapper, keyValue: JsonObjectWrapper) {
        storage.putString(keyName.jsonString, keyValue.jsonString)
        Logger.debug("Saving to local storage -> key: ${keyName.jsonString} value: ${keyValue.jsonString}")
    }
}
