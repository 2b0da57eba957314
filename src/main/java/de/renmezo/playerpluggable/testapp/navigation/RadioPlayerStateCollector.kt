/*
 * Maps each radio playback state from a flow onto the home activity's UI. Most states pair an
 * activity-level error screen or banner with a matching mini-player look, and a closed state hides
 * the radio player.
 */
package de.renmezo.playerpluggable.testapp.navigation

import b60.RadioPlaybackState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class RadioPlayerStateCollector(private val activity: HomeActivity) : FlowCollector<RadioPlaybackState> {
    override suspend fun emit(value: RadioPlaybackState) {
        with(activity) {
            // Any state not matched by a branch below is only logged, and the UI stays as it is.
            when (value) {
                is RadioPlaybackState.PlaybackErrorState -> {
                    // Playback and network errors are handled alike: the activity shows the error,
                    // and the mini player shows its error look.
                    activity.showErrorState(value.playbackError())
                    activity.binding.radioMiniPlayer.showError()
                }
                is RadioPlaybackState.NetworkErrorState -> {
                    activity.showErrorState(value.networkError())
                    activity.binding.radioMiniPlayer.showError()
                }
                is RadioPlaybackState.ChromecastErrorState -> {
                    activity.showRadioBanner(value.chromecastCover())
                    activity.binding.radioMiniPlayer.showChromecastState()
                }
                is RadioPlaybackState.ErrorWithDetailsState -> {
                    // The banner appears only when the state has a cover, but the error details
                    // always go to the mini player.
                    value.cover()?.let { activity.showRadioBanner(it) }
                    activity.binding.radioMiniPlayer.setErrorState(value.errorDetails())
                }
                is RadioPlaybackState.WarningState -> {
                    activity.showRadioBanner(value.warningCover())
                    activity.binding.radioMiniPlayer.showWarning()
                }
                is RadioPlaybackState.ClosedState -> activity.hideRadioPlayer()
                else -> Timber.a("State [$value] ignored!")
            }
        }
    }
}
