/*
 * Reports whether the device runs Android 14 (API 34) or newer.
 */
package app.handwriting

import android.os.Build

object HandwritingSdkCheck {
	val isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
