/*
 * Locks phones to portrait once the base onCreate has run, deciding from a tablet resource flag
 * and the device's TV status.
 */
package app.di

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.renmezo.prirodor.R
import device2.DevicePlatform

/**
 * Base Activity to lock the orientation of the activity.
 */
@SuppressLint("Registered")
open class OrientationLockActivity : AppCompatActivity() {
    private fun applyOrientationLock() {
        // Portrait, either way up, applies only when the device is neither a tablet nor a TV;
        // otherwise the orientation is left unspecified.
        requestedOrientation =
            if (!resources.getBoolean(R.bool.is_tablet) && !DevicePlatform.fromContext(this).isTv) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientationLock()
    }
}
