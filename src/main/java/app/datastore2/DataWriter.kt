package app.datastore2

/**
 * Interface to write data to the data store.
 */
internal interface DataWriter<T> : CompilationQueryAdapter<T> {
    /**
     * Writes [value] to the data store.
     */
    suspend fun write(value: T)
}
