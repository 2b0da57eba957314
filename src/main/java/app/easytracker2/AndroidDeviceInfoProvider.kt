/*
 * Builds a DeviceModel from the package manager, Build constants and display metrics, classifying
 * the screen type and the installing store along the way. get() calls the two private helpers once
 * each and reads package info and metrics again on every call, so nothing is kept between calls.
 */
package app.easytracker2

import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_MASK
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.os.Build
import app.easytracker.DeviceModel

class AndroidDeviceInfoProvider(private val context: Context) : DeviceInfoProvider {
    override fun get(): DeviceModel {
        var versionString: String? = null
        var buildNumber: String? = null
        // If the package lookup throws, both app version fields stay null, and
        // DefaultContextProvider then leaves appVersion and appBuildNumber out of the context.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionString = packageInfo.versionName
            @Suppress("DEPRECATION")
            buildNumber = packageInfo.versionCode.toString()
        } catch (_: Throwable) {
            // ignored
        }
        val displayMetrics = context.resources.displayMetrics
        return DeviceModel(
            deviceType = getScreenType(context),
            manufacturer = Build.MANUFACTURER,
            osVersion = Build.VERSION.RELEASE,
            osName = "Android",
            deviceInstallerStore = getInstallerStore(context),
            modelIdentifier = Build.MODEL,
            versionString = versionString,
            buildNumber = buildNumber,
            displayWidth = displayMetrics.widthPixels,
            displayHeight = displayMetrics.heightPixels,
        )
    }
    private fun getScreenType(context: Context): String {
        // The model prefix check runs before the UI-mode check, so matching devices report
        // set-top-box even when their configuration says television.
        if (Build.MODEL.startsWith("AFT")) {
            return "set-top-box"
        }
        val configuration = context.resources.configuration
        if ((configuration.uiMode and UI_MODE_TYPE_MASK) == UI_MODE_TYPE_TELEVISION) {
            return "tv"
        } else {
            val m = context.resources.displayMetrics
            val x = m.widthPixels / m.density
            val y = m.heightPixels / m.density
            // Both pixel sizes are converted to dp, and phone needs a smallest width under 600 dp
            // plus at least one side under 600 dp. Example: 1080x2400 at density 2.75 gives about
            // 393x873 dp, so phone, while 1600x2560 at 2.0 gives 800x1280, so tablet.
            if (configuration.smallestScreenWidthDp < 600 && (x < 600 || y < 600)) {
                return "phone"
            } else {
                return "tablet"
            }
        }
    }

    private fun getInstallerStore(context: Context): String? {
        val installer =
            context.packageManager.getInstallerPackageName(
                context.packageName,
            )
        val store: String
        if (installer != null) {
            // Substrings are tested in this order and the first match wins; a null installer, or
            // one matching none of them, yields null.
            if (installer.contains("huawei")) {
                store = "huawei"
                return store
            }
            if (installer.contains("samsung")) {
                store = "samsung"
                return store
            }
            if (installer.contains("amazon")) {
                store = "amazon"
                return store
            }
            if (installer.contains("com.android.vending")) {
                store = "google"
                return store
            }
        } else {
            return null
        }
        return null
    }
}
