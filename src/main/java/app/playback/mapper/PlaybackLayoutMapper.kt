/*
 * Chooses the screen state to render from the kind of input received. Player input is resolved in
 * priority order: error, then PiP, then ads, then normal content.
 */
package app.playback.mapper

import asset.model.AdState
import playback3.BraroRaOwner
import playback3.ContentLoadingErrorInput
import playback3.NetworkRestrictionInputData
import playback3.PlaybackInputData
import playback3.ScreenState

class PlaybackLayoutMapper(
  private val contentLayoutMapper: PlayerUiStateMapper,
  private val adLayoutMapper: AdStateMapper,
  private val playerErrorMapper: PlaybackErrorMapper2,
  private val contentLoadingErrorMapper: ErrorLayoutMapper,
  private val networkRestrictionErrorMapper: PlaybackErrorMapper,
) {

  /**
   * Any other BraroRaOwner type falls through to ScreenState.Loading.
   */
  fun mapLayout(input: BraroRaOwner): ScreenState = when (input) {
    is PlaybackInputData -> mapPlayerLayout(input)
    is ContentLoadingErrorInput -> contentLoadingErrorMapper.map(input)
    is NetworkRestrictionInputData -> networkRestrictionErrorMapper.createErrorLayout(input)
    else -> ScreenState.Loading
  }

  private fun mapPlayerLayout(input: PlaybackInputData): ScreenState {
    // A player error overrides every other state, including PiP and ads.
    playerErrorMapper.map(input)?.let { return it }
    // This check runs after the error check but before the ad check, so a running ad still yields
    // InPipMode.
    if (input.isInPipMode) return ScreenState.ActiveScreenState.InPipMode

    // AdNotRunning is matched as a single value, and the when needs no else branch because it
    // already covers every AdState.
    return when (val adState = input.playerState.playbackState.ads) {
      is AdState.AdRunning -> adLayoutMapper.toAdsUiState(adState, input)
      AdState.AdNotRunning -> contentLayoutMapper.toPlayerUiState(input)
    }
  }
}
