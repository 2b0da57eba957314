package editorial.lane

/**
 * Provides lane lifecycle driven mechanism for own cleanup.
 */
interface LifecycleHandler {

    /**
     * Cleans up in-memory data. Does nothing by default.
     */
    fun dispose() {}

}
