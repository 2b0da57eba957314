/*
 * Turns raw sensor angles into portrait or landscape notifications. An OrientationEventListener is
 * enabled as soon as the object is built. It sorts each angle into one of four sectors, around 0,
 * 90, 180 and 270 degrees, and reports only when the sector changes; angles in the gaps between
 * sectors reset the sector without reporting. dispatchOrientation maps a sector to a Configuration
 * orientation using the device's natural orientation, which is computed on first dispatch and
 * cached, then passes the result to the single listener set through setListener. stop disables the
 * sensor listener.
 */
package app.orientation2

import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager

internal class OrientationSensor(private val context: Context) {

    companion object {
        private const val ORIENTATION_DELAY = SensorManager.SENSOR_DELAY_NORMAL
    }
    /**
     * 0 means not yet computed; the cached value is Configuration.ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE, both nonzero.
     */
    private var naturalOrientation = 0
    /**
     * Last sector seen; -1 before any reading and while the angle sits between sectors.
     */
    private var currentOrientation = -1

    private val orientationListener = object : OrientationEventListener(this@OrientationSensor.context, ORIENTATION_DELAY) {
        override fun onOrientationChanged(rotation: Int) {
            // Sector of the sensor angle: 0 around 0 degrees, 1 around 90, 2 around 180, 3 around 270, -1 in between
            val orientation: Int
            orientation = if (rotation >= 330 || rotation < 30) {
                0
            } else if (60 <= rotation && rotation < 120) {
                1
            } else if (150 <= rotation && rotation < 210) {
                2
            } else if (240 <= rotation && rotation < 300) {
                3
            } else {
                -1
            }

            // Example: 10 then 20 degrees both give sector 0, so only the first dispatches; 45
            // degrees sets -1, so a later 10 dispatches again. ORIENTATION_UNKNOWN readings leave
            // the stored sector untouched.
            if (currentOrientation != orientation && rotation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                currentOrientation = orientation
                if (orientation != -1) {
                    dispatchOrientation(orientation)
                }
            }
        }
    }

    private var listener: OrientationListener? = null

    init {
        orientationListener.enable()
    }

    private fun getNaturalOrientation(): Int {
        if (naturalOrientation == 0) {
            naturalOrientation = computeNaturalOrientation()
        }
        return naturalOrientation
    }

    private fun computeNaturalOrientation(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val config = context.resources.configuration     // Configuration defined by app resources
        val rotation = windowManager.defaultDisplay.rotation             // Device's current rotation relative to its "native" orientation.
        val isLand = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isDeviceDefault = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180        // We are currently in the same basic orientation as the native orientation

        // Example: a device showing landscape at ROTATION_0 is natively landscape; one showing
        // landscape at ROTATION_90 is natively portrait.
        return if (isDeviceDefault && isLand || !isDeviceDefault && !isLand) {        // The native orientation is landscape
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }
    }

    private fun dispatchOrientation(currentOrientation: Int) {
        val naturalOrientation = getNaturalOrientation()
        val currentFixedOrientation: Int
        // Sectors 0 and 2 keep the natural orientation, and 1 and 3 give the other one; for
        // example, sector 1 on a portrait-natural phone reports landscape.
        currentFixedOrientation = if (currentOrientation == 0 ||
            currentOrientation == 2) {
            naturalOrientation
        } else if (naturalOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }

        // With no listener set, the reading is dropped, although currentOrientation has already
        // moved, so it is not reported again.
        listener?.onOrientationChanged(currentFixedOrientation)
    }

    fun stop() {
        orientationListener.disable()
    }

    fun setListener(listener: OrientationListener?) {
        this.listener = listener
    }
}
