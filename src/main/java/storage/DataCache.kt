/*
 * Key-value store for versioned values that reports outcomes through optional callbacks. Values
 * are written with a serializer and read back with a String converter; a read may pass no version.
 */
package storage

import batching.Serializer
import persistence.Converter

interface DataCache {
    fun <T: Any> put(
        key: String,
        data: T,
        version: Int,
        callback: OperationCallback?,
        serializer: Serializer<T>
    )

    fun removeValue(key: String, callback: OperationCallback? = null)

    fun <T> get(key: String, version: Int?, callback: DataStoreCallback<T>?, deserializer: Converter<String, T>)
}
