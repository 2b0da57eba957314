package ads4

/**
 * fetchAdSession is suspend, so it can only be called from a coroutine.
 */
interface AdSessionProvider {
    /**
     * Returns the AdSdk configuration needed to
     * fetch the specific video content or ad session
     *
     * @return AdSessionMetadata containing all metadata required by the AdSdk to fetch the session
     */
    suspend fun fetchAdSession(): AdSessionMetadata
}
