/*
 * Supplies the user agent and caches the WebView's default user agent in a named preference store,
 * so later calls skip reading it from WebSettings; reset clears the cache so the next get reads it
 * again.
 */
package app.useragent

import android.content.Context
import android.webkit.WebSettings
import preferences.PreferencesProvider

class DefaultUserAgentProvider(
    storageFactory: PreferencesProvider,
    private val context: Context,
    private val config: UserAgentConfig
) : UserAgentProvider {
    private val storage = storageFactory.getNamedStore(PREF_NAME)

    override fun get(): UserAgent {
        val storedUa = storage.getString(WEBVIEW_UA_PREF)
        // A non-empty cached value wins; null and empty are both treated as not cached.
        if (!storedUa.isNullOrEmpty()) return UserAgent(storedUa, config.defaultUserAgent())

        // falls back to the stored value when the WebView user agent can't be read
        return runCatching { UserAgent(WebSettings.getDefaultUserAgent(context), config.defaultUserAgent()) }
            .getOrElse { UserAgent(storedUa, config.defaultUserAgent()) }
            .also { storage.putString(WEBVIEW_UA_PREF, it.webviewUserAgent) }
    }

    override fun reset() {
        storage.remove(WEBVIEW_UA_PREF)
    }

    companion object {
        private const val PREF_NAME = "DefaultSharedPrefs"
        private const val WEBVIEW_UA_PREF = "pref_webview_user_agent_key"
    }
}
