/*
 * Assembles the full content playback screen. Each section of the layout is delegated to an
 * injected mapper, and all of them receive the same input snapshot. The close, displayed and tap
 * callbacks dispatch events back through the input. The loading flag is true only while the player
 * lifecycle is pending.
 */
package app.playback.mapper

import asset.model.PlayerState
import cast.request.LiveChannelPlaybackContent
import de.ixviren.mobile.ui.playback.R
import playback2.CloseEvent
import playback2.PlayerUiEvent
import playback3.PlaybackInputData
import playback3.ScreenState
import playback4.CloseControl
import playback4.PlaybackContentLayout
import playback4.PlaybackControlButton

/**
 * Holds no state beyond its mappers, so one instance can map any number of inputs.
 */
class PlayerUiStateMapper(
    private val topBarMapper: ControlsMapper,
    private val contentInfoHeaderMapper: ItemMapper,
    private val playbackProgressMapper: PlaybackProgressProvider,
    private val controlsMapper: PlaybackControlsMapper,
    private val ageRatingInfoMapper: AgeRatingMapper,
    private val productPlacementInfoMapper: PosterInfoMapper,
    private val stickyCornerLogoMapper: CornerBugMapper,
    private val menuButtonsMapper: PlaybackMenuBuilder,
    private val nextContentInfoMapper: NextUpMapper,
) {

    fun toPlayerUiState(input: PlaybackInputData): ScreenState.ActiveScreenState.Content {
        // For live content, the id joins the channel id with the program's start time in epoch
        // seconds, e.g. "ch1:3600", so it changes when the program changes. A missing program or
        // start time puts "null" after the colon. Other content types use their content id
        // unchanged.
        val contentInfoId = when (val content = input.content) {
            is LiveChannelPlaybackContent -> {
                // Channel id combined with the current program's start time
                @Suppress("UseKtx")
                "${content.contentId}:${content.program?.startTime?.epochSecond}"
            }

            else -> input.content.contentId
        }

        // Every call runs all delegated mappers again and builds a new layout. The close button
        // dispatches CloseEvent, as the ad screen's close button does, but carries the
        // CloseControl test identifier.
        return ScreenState.ActiveScreenState.Content(
            PlaybackContentLayout(
                contentInfoId = contentInfoId,
                contentOverlaysVisibility = input.contentOverlaysVisibility,
                isLoading = input.playerState.lifecycleState is PlayerState.PendingState,
                ageRating = ageRatingInfoMapper.getAgeRatingForInput(input),
                productPlacement = productPlacementInfoMapper.mapPlayerInfo(
                    input
                ),
                stickyCornerLogo = stickyCornerLogoMapper.mapToCornerBug(input),
                closeButton = PlaybackControlButton(
                    iconResId = R.drawable.ic_close_28dp,
                    testIdentifier = CloseControl.CLOSE_BUTTON,
                    onClick = { input.dispatch(CloseEvent) }
                ),
                controlsBar = topBarMapper.createControls(input),
                infoHeader = contentInfoHeaderMapper.mapItem(input),
                controls = controlsMapper.createControls(input),
                nextContentSection = nextContentInfoMapper.items(input),
                playbackProgress = playbackProgressMapper.buildPlaybackProgress(input),
                playerMenu = menuButtonsMapper.buildPlayerMenu(input),
                onDisplayed = { input.dispatch(PlayerUiEvent.Displayed) },
                onClick = { input.dispatch(PlayerUiEvent.Tapped) },
            )
        )
    }
}
