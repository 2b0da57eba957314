package storage

/** Opens the key-value storage of the given name: a [StringStorage] or an [ObjectStorage]. */
interface StorageFactory {
    fun create(name: String): Any
}

/** A storage that keeps its values as strings. */
interface StringStorage {
    fun getString(key: String): String?
}

/** A storage that keeps its values as objects of type [T]. */
interface ObjectStorage<T> {
    fun getObject(key: String): T?
}
