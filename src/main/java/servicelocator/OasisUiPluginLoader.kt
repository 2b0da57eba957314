package servicelocator

import android.content.Context
import core.CoreLog
import core.DeviceInfo

/**
 * Returns null on non-TV devices; any failure to find, construct or cast the plugin class is
 * logged and also yields null.
 */
fun loadTvUiPlugin(context: Context): OasisUiPlugin? {
    if (!DeviceInfo.isTv(context)) {
        return null
    }
    return try {
        val pluginClass = Class.forName(
            "de.renmezo.oasisplayer.tv.OasisTvUiPlugin"
        )
        pluginClass.newInstance() as OasisUiPlugin
    } catch (e: Throwable) {
        CoreLog.logError(e, "Could not load Oasis TV UI plugin")
        null
    }
}
