/*
 * Draws the radio mini player when its state is present and syncs the compose host view's
 * visibility with it.
 */
package de.ixviren.mobile.app.navigation

import androidx.compose.runtime.Composable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import radio.mini.player.RadioMiniPlayerUiState

private class RadioMiniPlayerContent(
    private val radioMiniPlayerState: RadioMiniPlayerUiState?,
    private val activity: HomeActivity,
) {
    @Composable
    fun drawContent() {
        val view = activity.binding(activity).radioMiniPlayerCompose
        if (radioMiniPlayerState != null) {
            radioMiniPlayerState.Content()
            view.isVisible = true
        } else {
            // Gone rather than invisible, so the empty player takes no layout space.
            view.isGone = true
        }
    }
}

/** The radio mini player above the bottom navigation of [activity]; hidden while [state] is null. */
@Composable
internal fun RadioMiniPlayer(state: RadioMiniPlayerUiState?, activity: HomeActivity) {
    RadioMiniPlayerContent(state, activity).drawContent()
}
