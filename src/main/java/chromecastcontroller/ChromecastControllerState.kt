package chromecastcontroller

import androidx.compose.runtime.Composable

/**
 * What the cast controller above the bottom navigation shows. Casting is a device that this build
 * does not drive, so the controller only knows the states without a session: hidden, idle and
 * connecting, none of which draws anything.
 */
sealed interface ChromecastControllerState {
    /** The controller's content for this state. */
    fun controllerContent(): ControllerContent = ControllerContent.None

    data object Hidden : ChromecastControllerState

    data object Idle : ChromecastControllerState

    data object Connecting : ChromecastControllerState

    /** Something the controller draws. */
    fun interface ControllerContent {
        @Composable
        fun Content()

        companion object {
            val None = ControllerContent { }
        }
    }
}
