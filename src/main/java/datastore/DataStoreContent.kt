package datastore

/**
 * Represents a content with version code and its associated data.
 *
 * @property versionCode Indicates the version of the data.
 * @property data The content data of type [T].
 */
data class DataStoreContent<out T> constructor(
    val versionCode: Int,
    val data: T,
)
