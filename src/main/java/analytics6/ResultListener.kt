package analytics6

/**
 * Callback to notify the async operation result
 */
internal fun interface ResultListener {
    /**
     * Send callback with the result of the operation (true successful, false otherwise).
     *
     * @param isSuccessful the result of the operation true successful, false otherwise
     */
    fun onResult(isSuccessful: Boolean)
}
