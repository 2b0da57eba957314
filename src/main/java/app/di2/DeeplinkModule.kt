package app.di2

import app.continuewatching.ContinueWatchingConfig
import app.ui.util.StringSource
import de.renmezo.prirodor.R

/**
 * Deep-link bindings of the app's component: continue-watching entries link to the app's web host
 * over https.
 */
object DeeplinkModule {
    fun provideDeeplinkConfig(resourceProvider: StringSource): ContinueWatchingConfig =
        ContinueWatchingConfig(
            deeplinkScheme = resourceProvider.getString(R.string.deeplink_scheme_https),
            deeplinkHost = resourceProvider.getString(R.string.deeplink_host_joyn),
        )
}
