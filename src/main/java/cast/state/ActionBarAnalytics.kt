package cast.state

import androidx.mediarouter.app.MediaRouteButton
import chromecast2.ChromecastState as OasisCastState
import kotlin.jvm.JvmStatic

/**
 * Provides the current cast state and attaches a media route button.
 */
interface ActionBarAnalytics {

    val state: OasisCastState

    fun attachRouteButton(mediaRouteButton: MediaRouteButton)

    companion object {
        // Private to this companion, so until reassigned here, getDefault() returns a controller
        // that reports no device available.
        private var defaultController: ActionBarAnalytics = NoDeviceCastController()

        /**
         * Returns the default instance.
         */
        @JvmStatic
        fun getDefault(): ActionBarAnalytics = defaultController
    }

}
