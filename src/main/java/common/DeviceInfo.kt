package common

import android.os.Build

/** Facts about the device the app runs on. */
object DeviceInfo {
    /** The end-user-visible model name, e.g. for device-specific workarounds. */
    val model: String
        get() = Build.MODEL
}
