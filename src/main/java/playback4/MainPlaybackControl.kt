/*
 * Models the single main playback control as a sealed set of states, each of which draws itself
 * through Content using the caller's modifier. Empty draws only a blank spacer. Play and Pause
 * each draw an icon button with their own icon and test tag, and forward taps to the onClick they
 * hold.
 */
package playback4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.JoynIconButton

sealed interface MainPlaybackControl : ComposableContent {

    data object Empty : MainPlaybackControl {
        @Composable
        override fun Content(modifier: Modifier) {
            // Reserves the minimum interactive size so the slot still takes up space when no
            // button is shown.
            Spacer(modifier.minimumInteractiveComponentSize())
        }
    }

    /**
     * Being a data class, its equality includes onClick, so two Play values are equal only when
     * their onClick values are equal.
     */
    data class Play(
        private val onClick: () -> Unit
    ) : MainPlaybackControl {

        @Composable
        override fun Content(modifier: Modifier) {
            JoynIconButton(
                iconResId = R.drawable.ic_control_play,
                modifier = modifier.testTag(ControlButton.PLAY_BUTTON),
                onClick = onClick
            )
        }
    }

    data class Pause(
        private val onClick: () -> Unit
    ) : MainPlaybackControl {

        @Composable
        override fun Content(modifier: Modifier) {
            JoynIconButton(
                iconResId = R.drawable.ic_control_pause,
                modifier = modifier.testTag(ControlButton.PAUSE_BUTTON),
                onClick = onClick
            )
        }
    }
}
