/*
 * Resolves base URLs from Android string resources. The player base URL depends on the configured
 * environment, while the API base URL always comes from one resource whatever the environment.
 */
package app.player.control

import android.content.Context
import de.ixviren.player3.player.R
import environment.Environment2
import joyn.playback.JoynBaseUrlProvider

class EnvironmentUrlProvider(
    private val context: Context,
    private val environment: Environment2
) : JoynBaseUrlProvider {

    /**
     * Only PRODUCTION reads the production resource; DEVELOPMENT, STAGING and TEST all share the
     * staging one.
     */
    override fun getBaseUrl(): String =
        context.getString(
            when (environment) {
                Environment2.DEVELOPMENT -> R.string.joyn_player3_staging_url
                Environment2.STAGING -> R.string.joyn_player3_staging_url
                Environment2.PRODUCTION -> R.string.joyn_player3_production_url
                Environment2.TEST -> R.string.joyn_player3_staging_url
            }
        )

    override fun getApiBaseUrl(): String =
        context.getString(R.string.joyn_player3_concurrent_stream_production_url)
}
