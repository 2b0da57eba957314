/*
 * Key-value storage operations exposed through the JS bridge, with keys and values passed as JSON
 * object wrappers.
 */
package com.velririx.vvsplayer.toolkit

import de.renmezo.oasisjsbridge.JsToNativeInterface
import de.renmezo.oasisjsbridge.JsonObjectWrapper

interface LocalStorageInterface : JsToNativeInterface {
    fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper
    fun setItem(keyName: JsonObjectWrapper, keyValue: JsonObjectWrapper)
    fun removeItem(keyName: JsonObjectWrapper)
    fun clear()
}
