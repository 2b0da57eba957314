package app.useragent

/** The app's own user agent, handed out beside the WebView's (which may be unknown). */
fun interface UserAgentConfig {
    fun defaultUserAgent(): String
}
