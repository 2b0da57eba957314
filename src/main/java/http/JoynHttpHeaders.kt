package http

import app.useragent.UserAgentProvider

/** The headers that the app sends with every request of its own services. */
class JoynHttpHeaders(private val userAgentProvider: UserAgentProvider) {
    /** Map from header name to header value; the user agent is the app's own, not the WebView's. */
    fun get(): Map<String, String> = mapOf(USER_AGENT_HEADER to userAgentProvider.get().defaultUserAgent)

    private companion object {
        const val USER_AGENT_HEADER = "User-Agent"
    }
}
