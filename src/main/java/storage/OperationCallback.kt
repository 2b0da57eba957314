package storage

/**
 * Receives the outcome of a cache write or removal.
 */
interface OperationCallback {

    /**
     * Success callback
     */
    fun onSuccess()

    /**
     * Failure callback
     */
    fun onFailure()
}
