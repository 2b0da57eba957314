package app.useragent

/**
 * get() always returns a defaultUserAgent; webviewUserAgent may be null.
 */
interface UserAgentProvider {
    /**
     * Provides the current [UserAgent] info
     */
    fun get(): UserAgent

    /**
     * Reset/Remove set user agent
     */
    fun reset()
}
