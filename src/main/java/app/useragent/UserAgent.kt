package app.useragent

/**
 * Base User agent info
 */
data class UserAgent(
    val webviewUserAgent: String?,
    val defaultUserAgent: String
) {
    /** The WebView's user agent where there is one, else the default one. */
    fun userAgent(): String = webviewUserAgent ?: defaultUserAgent
}
