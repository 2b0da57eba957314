/*
 * Classifies the device once as high-end or low-end from RAM and CPU figures, and separately
 * guesses from Build strings whether it runs in an emulator. init must run before isHighEndDevice
 * or isLowEndDevice, which both return false until then.
 */
package app.core2

import android.app.ActivityManager
import android.content.Context
import android.os.Build

@Deprecated("Use DeviceSpecs in config:buildinfo module")
object DeviceChecker {

    // private

    private var highEndDevice: Boolean = false
    private var lowEndDevice: Boolean = false

    // public

    fun init(context: Context) {
        this.highEndDevice = checkHighEndDevice(context)
        // After init exactly one of the two flags is true.
        this.lowEndDevice = !highEndDevice
    }

    fun isEmulator(): Boolean {
        // Any single matching condition makes this true. Because && binds tighter than ||, the
        // last condition needs both BRAND and DEVICE to start with generic.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                )
    }

    fun isHighEndDevice(): Boolean {
        return highEndDevice
    }

    fun checkHighEndDevice(context: Context): Boolean {
        // High-end: not a low-RAM device, at least 4 cores and a memory class of at least 128 MB.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return (!activityManager.isLowRamDevice
            && Runtime.getRuntime().availableProcessors() >= 4
            && activityManager.memoryClass >= 128)
    }

    fun isLowEndDevice(): Boolean {
        return lowEndDevice
    }

}
