package de.ixviren.player.core.js.init

import de.renmezo.oasisjsbridge.JsonObjectWrapper

/**
 * The JS player's window.localStorage, served by the native side: keys and values cross as JSON.
 */
interface Storage {
    fun clear()

    fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper?

    fun removeItem(keyName: JsonObjectWrapper)

    fun setItem(keyName: JsonObjectWrapper, keyValue: JsonObjectWrapper)
}
