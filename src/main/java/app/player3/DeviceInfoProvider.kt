/*
 * Answers device questions from build properties and the UI mode service, and builds a one-line
 * description whose hardware summary is loaded off the calling thread.
 */
package app.player3

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nv.DeviceDetails

internal object DeviceInfoProvider {
    /**
     * Matches on the model prefix only; a null model gives false.
     */
    fun isFireTv(): Boolean = Build.MODEL?.startsWith("AFT") ?: false

    suspend fun getDeviceDescription(context: Context): String {
        val deviceInfo = withContext(Dispatchers.Default) {
            DeviceDetails.load(context)
        }
        return "${Build.MODEL}. ${Build.MANUFACTURER} ${deviceInfo.summary}"
    }

    fun isAndroidTv(context: Context) =
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
                Configuration.UI_MODE_TYPE_TELEVISION
}
