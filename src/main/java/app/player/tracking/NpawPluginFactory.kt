/*
 * Wraps creation of the default NPAW adapter factory from a context and config, returning it as
 * AdapterFactory.
 */
package app.player.tracking

import android.content.Context
import npaw.analytics.AdapterFactory
import npaw.analytics.DefaultAdapterFactory
import npaw.analytics.NpawConfig

class NpawPluginFactory {
    fun createPlugin(context: Context, npawConfig: NpawConfig): AdapterFactory =
        DefaultAdapterFactory(context, npawConfig)
}
