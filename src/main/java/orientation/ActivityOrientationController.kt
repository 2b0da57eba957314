/*
 * Sets and reads an activity's orientation. setValue turns the two-value ScreenOrientation into a
 * sensor-based RequestedOrientation and applies it. getValue instead reads the resource
 * configuration that is currently in effect. So right after setValue, getValue can still report
 * the old orientation until the configuration changes.
 */
package orientation

import android.app.Activity
import android.content.res.Configuration

class ActivityOrientationController(private val activity: Activity) : OrientationController {

    override fun setValue(value: ScreenOrientation) {
        when(value) {
            ScreenOrientation.PORTRAIT -> RequestedOrientation.PortraitOrientation
            ScreenOrientation.LANDSCAPE -> RequestedOrientation.LandscapeOrientation
        }.applyOrientation(activity)
    }

    override fun getValue(): ScreenOrientation {
        return currentOrientation()
    }

    /**
     * Only an explicit landscape configuration yields LANDSCAPE. Portrait, square and undefined
     * configurations all read as PORTRAIT.
     */
    private fun currentOrientation(): ScreenOrientation {
        return if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientation.LANDSCAPE
        } else {
            ScreenOrientation.PORTRAIT
        }
    }
}
