package browser

/**
 * To signal whether a browser is available or not
 */
sealed interface Browser {
    /**
     * Singleton case signalling that no browser is available.
     */
    data object MissingBrowser : Browser
}
