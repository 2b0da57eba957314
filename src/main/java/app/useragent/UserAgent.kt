package app.useragent

/**
 * Base User agent info
 */
data class UserAgent(
    val webviewUserAgent: String?,
    val defaultUserAgent: String
)
