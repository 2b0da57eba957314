/*
 * Loads the TV UI plugin by reflection, but only on TV devices. It returns null on other devices,
 * and also when the plugin cannot be loaded.
 */
package servicelocator

import android.content.Context
import device2.AndroidDevicePlatform
import logging.Logger as CoreLog

fun loadTvUiPlugin(context: Context): OasisUiPlugin? {
    if (!AndroidDevicePlatform(context).isTv) {
        return null
    }
    return try {
        val pluginClass = Class.forName(
            "de.renmezo.oasisplayer.tv.OasisTvUiPlugin"
        )
        pluginClass.newInstance() as OasisUiPlugin
    } catch (e: Throwable) {
        CoreLog.error(e, "Could not load Oasis TV UI plugin")
        null
    }
}
