/*
 * Composes the player screen for the fragment. It reads the view model's UI state, decides whether
 * picture-in-picture may be offered, and pushes that decision to the PiP delegate through an
 * effect keyed on the boolean. During pin setup it shows only the pin setup view, with the
 * orientation unlocked and navigate-up routed to the PiP delegate. Otherwise it starts key event
 * collection and composes the player root, which reports player bounds back to the delegate as the
 * PiP source rect and turns close requests into a forced-close action.
 */
package de.ixviren.mobile.app.mediaplayer

import android.graphics.Rect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d_2
import androidx.compose.runtime.w_2
import app.pip.isInPictureInPictureMode
import app.player.PinSetupView
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import effects.LaunchedEffectHelper
import kotlin.math.roundToInt
import orientation.RequestedOrientation
import player.mobile.playerRoot

internal class PlayerContent(
    private val fragment: JoynPlayerFragment,
    private val hideOverlay: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer check passes, the whole body
        // is skipped, so no state is read and no effect is started on that pass.
        if ((changed and 0x3) == 2 && composer.k()) {
            composer.P()
            return
        }
        if (d_2.P()) {
            d_2.Y(
                523285331,
                changed,
                -1,
                "de.ixviren.mobile.app.mediaplayer.JoynPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (JoynPlayerFragment.kt:362)"
            )
        }
        val viewModel = JoynPlayerFragment.getViewModelOf(fragment)
        val collectAsState = w_2.b(viewModel.uiState, null, composer, 0, 1)
        val state =
            (collectAsState.value as PlayerUiState)
        // PiP is only allowed while plain playback is shown and nothing is overlaid
        val isPipAllowed: Boolean = !(state is PlayerUiState.InitialLoading
                || (state is PlayerUiState.Loading)
                || (state is PlayerUiState.RequiredAction)
                || (state is PlayerUiState.PlaybackError)
                || (state is PlayerUiState.Destroyed)
                || state is PlayerUiState.AdUiState
                || hideOverlay.value
                || !(JoynPlayerFragment.getPipDelegateOf(fragment).isPipAvailable))
        // Because the effect is keyed on the boolean, PlayerRefresh runs again only when
        // isPipAllowed flips. For example, a move from Loading (false) to a state that none of the
        // checks match, with hideOverlay false and PiP available, gives true, and true is pushed
        // to the delegate.
        LaunchedEffectHelper.launchedEffect(
            isPipAllowed,
            {
                PlayerRefresh(
                    fragment = fragment,
                    value = isPipAllowed
                ).run()
            },
            composer,
            0
        )
        // Pin setup replaces the player: neither key collection nor the player root is composed in
        // this branch, and the orientation is reset on every pass through it.
        if (state is PlayerUiState.RequiredAction.DorteDex.PinSetup) {
            RequestedOrientation.UnspecifiedOrientation.applyOrientation(fragment.requireActivity())
            PinSetupView(
                onNavigateUp = NavigateUpReference(
                    receiver = JoynPlayerFragment.getPipDelegateOf(
                        fragment
                    )
                ),
                composer,
                0,
                0
            )
        } else {
            val keyEventChannel = JoynPlayerFragment.getKeyEventChannelOf(fragment)
            // Keyed on the channel only, so a state change does not restart collection. The
            // handler reads the current state for each key.
            LaunchedEffectHelper.launchedEffect(
                keyEventChannel,
                {
                    KeyEventCollector(
                        fragment = fragment,
                        state = state
                    ).run()
                },
                composer,
                0
            )
            val mediaRouteSelectorVisibility = w_2.a(
                fragment.mediaRouteButtonVisibility.observe(),
                false,
                null,
                composer,
                48,
                2
            )
            // isPip is read from the fragment on each pass, and the media route flag is the
            // observed visibility cast to Boolean.
            playerRoot(
                viewModel = JoynPlayerFragment.getViewModelOf(fragment),
                isTV = false,
                isPip = isInPictureInPictureMode(fragment),
                isMediaRouteButtonVisible = mediaRouteSelectorVisibility.value as Boolean,
                onPlayerPositionChanged = { updatePlayerBounds(fragment, it) },
                onClosePlayer = { closePlayer(fragment) },
                composer,
                0,
                2
            )
        }
        if (d_2.P()) {
            d_2.X()
        }
    }

    /**
     * Rounds the float player bounds to whole pixels for the PiP source rect; for example, left
     * 10.4 and right 200.5 become 10 and 201.
     */
    private fun updatePlayerBounds(fragment: JoynPlayerFragment, playerBounds: androidx.compose.ui.geometry.Rect) {
        JoynPlayerFragment
            .getPipDelegateOf(fragment)
            .setPipSourceRect(
                Rect(
                    playerBounds.left().roundToInt(),
                    playerBounds.top().roundToInt(),
                    playerBounds.right().roundToInt(),
                    playerBounds.bottom().roundToInt()
                )
            )
    }

    /**
     * Close requests from the player root become a ForcedClosePlayer action on the view model; the
     * fragment itself is not touched here.
     */
    private fun closePlayer(fragment: JoynPlayerFragment) {
        JoynPlayerFragment
            .getViewModelOf(fragment)
            .dispatch(PlayerUiAction.StateChange.ForcedClosePlayer)
    }

}
