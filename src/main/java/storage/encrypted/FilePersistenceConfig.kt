package storage.encrypted

/** The limits of a feature's file storage: the largest single item, in bytes. */
data class FilePersistenceConfig(val maxItemSize: Long)
