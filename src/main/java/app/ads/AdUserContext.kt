package app.ads

import app.useragent.UserAgentProvider

/** What the ad SDK is told about the user: the user agent it sends, the WebView's where one is known. */
class AdUserContext(private val userAgentProvider: UserAgentProvider) {
    fun userAgent(): String = userAgentProvider.get().run { webviewUserAgent ?: defaultUserAgent }
}
