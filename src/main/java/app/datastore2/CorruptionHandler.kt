package app.datastore2

/**
 * Interface for handling data corruption.
 */
interface CorruptionHandler<T> {
    /**
     * Callback to produce the new data to replace the corrupted data with.
     *
     * @param ex the CorruptionException that indicates the data is corrupt.
     * @return the data to replace the corrupted data with.
     */
    suspend fun handle(ex: CorruptionException): T
}
