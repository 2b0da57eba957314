// Stand-in for the image library's internal helper imageutil.UriUtils.configurationKey (Coil keeps it internal):
// the part of the configuration that changes which resource an android.resource URI resolves to, its night mode.
package imageutil

import android.content.res.Configuration

object UriUtils {
    fun configurationKey(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
