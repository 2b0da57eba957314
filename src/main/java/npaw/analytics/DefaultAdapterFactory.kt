/*
 * Default factory holding a context and analytics config, reused for every adapter it creates.
 */
package npaw.analytics

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.prinenix.AnalyticsPluginManager

class DefaultAdapterFactory(
    private val context: Context,
    private val npawConfig: NpawConfig,
) : AdapterFactory {
    /**
     * Each call builds a new AnalyticsPluginManager from the stored context, the config and the
     * given player.
     */
    override fun createAdapter(exoPlayer: ExoPlayer): NpawPlayerAdapter = AnalyticsPluginManager(context, npawConfig, exoPlayer)
}
