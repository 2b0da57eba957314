/*
 * Chooses Service start and stop calls by platform version, using fixed support flags and SDK
 * checks. It also provides a simple additive hash of a package name.
 */
package app.radio2

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

val isForegroundSupported = true

val isSupported = true

fun Context.startServiceCompat(
    intent: Intent
) {
    // From Android O onward, startForegroundService requires the service to call startForeground
    // promptly.
    if (isOreoOrLater) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}

fun Service.stopForegroundCompat(
    keepNotification: Boolean
) {
    if (isForegroundSupported) {
        // DETACH keeps the notification after the service leaves the foreground, and REMOVE
        // dismisses it.
        stopForeground(
            if (keepNotification) Service.STOP_FOREGROUND_DETACH else Service.STOP_FOREGROUND_REMOVE
        )
    } else {
        @Suppress("DEPRECATION")
        stopForeground(keepNotification)
    }
}

val isOreoOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

val isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

val isTiramisuOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

// Sums the UTF-8 bytes of the package name with its dots removed.
fun packageHash(packageName: String): Int =
    packageName.replace(".", "")
        .toByteArray(Charsets.UTF_8)
        .map {
            it.toInt()
        }.sum()
