package app.datastore2

/**
 * Interface to transform current data, validate current data and to commit data after an update.
 */
interface DataTransform<T> {
    /**
     * Performs a data transform on the current data.
     *
     * @param currentData The current value from the data store
     * @return The updated data
     */
    suspend fun transform(currentData: T): T

    /**
     * Performs a data validation and returns a boolean.
     *
     * @return true if the data is valid.
     */
    suspend fun validate(currentData: T): Boolean

    /**
     * Executes once a successful data transform and validation is done.
     */
    suspend fun commit()
}
