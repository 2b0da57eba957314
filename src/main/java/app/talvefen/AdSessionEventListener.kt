/*
 * Reports support when the device runs Android 7.1 (API 25) or newer.
 */
package app.talvefen

import android.os.Build

internal class AdSessionEventListener : BuildVersionProvider {
    override fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
}
