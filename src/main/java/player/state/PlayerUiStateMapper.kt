package player.state

import app.core.app.LogConfigBuilder
import app.util.isSeriesLike
import app.util.parseColor
import app.util.toMediaMetadata
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.AgeRatingData
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.NonUiData
import de.ixviren.player.core.models.PersistentUiData
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.TrackSelectionEntry
import de.ixviren.player.core.models.UiData
import de.ixviren.player.core.models.js.ActionType
import de.ixviren.player.core.models.js.JsContentResource
import de.ixviren.player.core.models.js.JsPlayerError
import de.ixviren.player.core.models.js.JsTrackSelectionGroup
import player.errors2.PlayerErrorReporter
import kotlin.math.max

/**
 * Implements the suspending function type (NativePlayerState, JsUiState) -> PlayerUiState?, so an
 * instance is called like a function. It picks which UI state applies and builds the bulk of each
 * state through the injected mapper lambdas. errorReporter is used only when the next item in the
 * up-next overlay has no age rating.
 */
class PlayerUiStateMapper(
    private val uiDataMapper: suspend (NativePlayerState, JsUiState) -> UiData,
    private val adUiDataMapper: suspend (NativePlayerState, JsUiState) -> AdUiData,
    private val nonUiDataMapper: suspend (NativePlayerState, JsUiState) -> NonUiData,
    private val playerErrorMapper: (
        jsPlayerError: JsPlayerError,
        jsUiState: JsUiState,
        nativePlayerState: NativePlayerState,
    ) -> PlayerUiState.PlaybackError,
    private val requiredActionMapper: (
        requiredAction: ActionType,
        jsUiState: JsUiState,
    ) -> PlayerUiState.RequiredAction,
    private val trackSelectionEntriesProvider: (JsTrackSelectionGroup) -> List<TrackSelectionEntry>,
    private val errorReporter: PlayerErrorReporter,
) : suspend (NativePlayerState, JsUiState) -> PlayerUiState? {

    /**
     * Only forwards to mapState. A null result means no state could be built from the inputs: a
     * missing poster URL, empty track lists, an unmatched up-next content type, or no matching
     * branch at all.
     */
    override suspend fun invoke(
        playerState: NativePlayerState,
        jsUiState: JsUiState,
    ): PlayerUiState? = mapState(playerState, jsUiState)

    /**
     * Combines the native player's state with the JS-side UI state. Branches are checked from top
     * to bottom and the first match wins, so their order sets priority. For example, an HbbTV stop
     * outranks a pending resource, and a visible live EPG outranks a JS error.
     */
    private suspend fun mapState(
        nativeState: NativePlayerState,
        jsUiState: JsUiState,
    ): PlayerUiState? {
        // The current item is looked up separately in the native and the JS playlist by each
        // side's own index. A null index or an out-of-range index gives null, so every later use
        // of these items must handle null.
        val currentPlaylistItemNative = nativeState.playlistIndex?.toInt()?.let { index ->
            nativeState.playlist.getOrNull(index)
        }
        val currentPlaylistItemJs = jsUiState.playlistIndex?.toInt()?.let { index ->
            jsUiState.playlist.getOrNull(index)
        }
        // The item after the JS index feeds the up-next overlay. On the last item, getOrNull(index
        // + 1) yields null.
        val nextPlaylistItemJs = jsUiState.playlistIndex?.toInt()?.let { index ->
            jsUiState.playlist.getOrNull(index + 1)
        }

        // Both mappers run before the branch selection, so they are invoked on every call, even
        // when the result is HbbtvIdle or an error state that ignores them.
        val uiData: UiData = uiDataMapper(nativeState, jsUiState)
        val nonUiData: NonUiData = nonUiDataMapper(nativeState, jsUiState)

        return when {
            // An HbbTV stop overrides everything else, including pending content and errors.
            nativeState.isStoppedForHbbtv -> PlayerUiState.HbbtvIdle
            // A pending resource takes over the whole screen: either it shows its poster or the
            // result is null. Later branches are not tried in either case.
            nativeState.pendingContentResource != null -> {
                val pendingContentResource = nativeState.pendingContentResource

                // A missing poster is treated the same as an empty one. Both lead to null rather
                // than a poster with a blank URL.
                val posterImageLandscape = pendingContentResource!!.posterImage.orEmpty()
                if (posterImageLandscape.isNotEmpty()) {
                    PlayerUiState.Poster(
                        imageUrl = posterImageLandscape,
                        isLiveStream = pendingContentResource.contentType == ContentType.Live ||
                            pendingContentResource.contentType == ContentType.LiveOdc,
                    )
                } else {
                    null
                }
            }
            // The EPG case applies only when the EPG must be shown and the content is a
            // livestream. The persistent data built here carries just the vibrant color taken from
            // uiData.
            jsUiState.mustShowElectronicProgramGuide && jsUiState.isLivestream -> {
                val persistentUiData = PersistentUiData(vibrantColor = uiData.vibrantColor)
                // Generic buttons appear only with no pending required action and no time-limit
                // hint. Any required action, or the time-limit hint alone, switches to the
                // variants without generic buttons.
                when {
                    (jsUiState.requiredAction == null) && !nativeState.isTimeLimitShown ->
                        PlayerUiState.LiveTvEpgVisible(
                            persistentUiData,
                            showGenericButtons = true,
                        )
                    else -> when (jsUiState.requiredAction) {
                        // All three PIN-related actions show the PIN field over the current JS
                        // item's still image, which is an empty string when there is no item. Any
                        // other action, or none with the time limit shown, shows the time-limit
                        // hint flag instead.
                        ActionType.FSK_PIN_ENTRY,
                        ActionType.FSK_PIN_SETUP,
                        ActionType.FSK_PIN_ENTRY_INVALID_CREDENTIALS -> PlayerUiState.LiveTvEpgVisible(
                            uiData = persistentUiData,
                            showPinEntryField = true,
                            showGenericButtons = false,
                            imageThumbnail = currentPlaylistItemJs?.stillImage.orEmpty(),
                        )
                        else -> PlayerUiState.LiveTvEpgVisible(
                            uiData = persistentUiData,
                            showTimeLimitClosingHint = nativeState.isTimeLimitShown,
                            showGenericButtons = false,
                            imageThumbnail = currentPlaylistItemJs?.stillImage.orEmpty(),
                        )
                    }
                }
            }
            // A JS error is turned into a PlaybackError by the injected mapper. It takes priority
            // over required actions, ready states, posters and all playback controls.
            jsUiState.error != null -> {
                val jsError = jsUiState.error
                playerErrorMapper(
                    jsError!!,
                    jsUiState,
                    nativeState,
                )
            }
            // A terminated interactive livestream shows the creator's id, name and banner. It is
            // reached only when there is no JS error.
            nativeState.liveStreamState?.isStreamTerminated == true ->
                PlayerUiState.InteractiveLiveStream(
                    nativeState.liveStreamState!!.creatorId,
                    nativeState.liveStreamState!!.creatorName,
                    nativeState.liveStreamState!!.bannerImageUrl,
                )
            // Any remaining required action is mapped by requiredActionMapper. Apart from the EPG
            // case above, required actions are never combined with controls.
            jsUiState.requiredAction != null -> {
                requiredActionMapper(
                    jsUiState.requiredAction!!,
                    jsUiState,
                )
            }
            // Content that is ready but neither started nor playing shows the ready-for-playback
            // state with media metadata built from the JS state.
            !jsUiState.isStarted && jsUiState.isReadyForPlayback && !jsUiState.isPlaying -> {
                PlayerUiState.ReadyForPlayback(
                    mediaMetadata = jsUiState.toMediaMetadata(),
                )
            }
            // A poster that must be shown applies only while not playing. An empty or missing
            // default URL returns null instead of falling through to the control branches.
            jsUiState.poster != null && jsUiState.poster?.mustShow == true && !jsUiState.isPlaying ->
                when (jsUiState.poster?.imageSource?.defaultUrl.orEmpty()) {
                    "" -> null
                    else -> PlayerUiState.Poster(
                        imageUrl = jsUiState.poster?.imageSource?.defaultUrl.orEmpty(),
                        isLiveStream = jsUiState.isLivestream,
                    )
                }
            // Non-ad content goes through the nested branches below. Ads are handled by the final
            // else branch.
            !jsUiState.isAd -> {
                when {
                    // The up-next overlay needs started playback, a visible up-next flag and a
                    // series-like next item. A null next item leads to the later branches instead.
                    jsUiState.isStarted && jsUiState.isUpNextVisible &&
                        nextPlaylistItemJs.isSeriesLike() ->
                        getUpNextPlayerUiState(nextPlaylistItemJs, uiData)
                    // The menu is built from whichever track groups exist, and a missing group
                    // becomes an empty list. If both lists are empty the result is null rather
                    // than controls.
                    jsUiState.tracksSelection != null && jsUiState.tracksSelection!!.mustShowMenu -> {
                        val tracksSelection = jsUiState.tracksSelection
                        val audioTracks = tracksSelection?.audioTracks
                        val audioTrackList = audioTracks?.let(trackSelectionEntriesProvider) ?: emptyList()
                        val subtitlesTracks = tracksSelection?.subtitles
                        val subtitlesTrackList = subtitlesTracks?.let(trackSelectionEntriesProvider) ?: emptyList()
                        if (audioTrackList.isEmpty() && subtitlesTrackList.isEmpty()) {
                            null
                        } else {
                            PlayerUiState.TrackSelectionMenu(
                                uiData = uiData,
                                isLiveStream = jsUiState.isLivestream,
                                audioTrackEntryList = audioTrackList,
                                subtitleTrackEntryList = subtitlesTrackList,
                            )
                        }
                    }
                    // Live items get their own control states. Because && binds tighter than ||, a
                    // required PIN alone counts as ready even while stalling or not ready for
                    // playback.
                    jsUiState.isStarted && jsUiState.mustShowControls &&
                        currentPlaylistItemJs?.contentType == ContentType.Live -> {
                        when {
                            !jsUiState.isStalling && !jsUiState.isWaitingForRecommendations &&
                                jsUiState.isReadyForPlayback ||
                                jsUiState.personalIdentificationNumberRequired -> when {
                                // When ready but neither playing nor paused, no state is produced
                                // (null).
                                jsUiState.isPlaying -> {
                                    PlayerUiState.LiveTvPlaybackControlsVisible.LiveTvPlaying(uiData)
                                }
                                jsUiState.isPaused -> {
                                    PlayerUiState.LiveTvPlaybackControlsVisible.LiveTvPaused(uiData)
                                }
                                else -> null
                            }
                            else -> PlayerUiState.LiveTvPlaybackControlsVisible.LiveTvLoading(uiData)
                        }
                    }
                    // The on-demand-channel controls need both the JS channel flag and a LiveOdc
                    // item type. With the flag off, a LiveOdc item falls to the general controls
                    // further down.
                    jsUiState.isStarted && jsUiState.mustShowControls &&
                        jsUiState.isLiveOnDemandChannel &&
                        currentPlaylistItemJs?.contentType == ContentType.LiveOdc -> {
                        when {
                            // Seeking is checked before readiness, so a seeking state shows even
                            // while stalling or waiting for recommendations.
                            jsUiState.isSeeking -> when {
                                jsUiState.isPlaying ->
                                    PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePlaying(uiData)
                                else ->
                                    PlayerUiState.OdcPlaybackControlsVisible.SeekingWhilePaused(uiData)
                            }
                            !jsUiState.isStalling && !jsUiState.isWaitingForRecommendations &&
                                jsUiState.isReadyForPlayback ||
                                jsUiState.personalIdentificationNumberRequired -> when {
                                jsUiState.isPlaying -> {
                                    PlayerUiState.OdcPlaybackControlsVisible.Playing(uiData)
                                }
                                jsUiState.isPaused -> {
                                    PlayerUiState.OdcPlaybackControlsVisible.Paused(uiData)
                                }
                                else -> null
                            }
                            else -> PlayerUiState.OdcPlaybackControlsVisible.Loading(uiData)
                        }
                    }
                    // Interactive items have no seeking states. Seeking there follows the same
                    // readiness rules as any other change.
                    jsUiState.isStarted && jsUiState.mustShowControls &&
                        currentPlaylistItemJs?.contentType == ContentType.Interactive -> {
                        when {
                            !jsUiState.isStalling && !jsUiState.isWaitingForRecommendations &&
                                jsUiState.isReadyForPlayback ||
                                jsUiState.personalIdentificationNumberRequired -> when {
                                // Playing with an ended playlist is shown as paused by the later
                                // branch. The playlistEnded check here keeps that case out of the
                                // playing state.
                                jsUiState.isPlaying && !jsUiState.playlistEnded -> {
                                    PlayerUiState.InteractivePlaybackControls
                                        .InteractiveStreamPlaying(uiData)
                                }
                                jsUiState.isPaused -> {
                                    PlayerUiState.InteractivePlaybackControls
                                        .InteractiveStreamPaused(uiData)
                                }
                                jsUiState.isPlaying && jsUiState.playlistEnded -> {
                                    PlayerUiState.InteractivePlaybackControls
                                        .InteractiveStreamPaused(uiData)
                                }
                                else -> null
                            }
                            else -> PlayerUiState.InteractivePlaybackControls
                                .InteractiveStreamLoading(uiData)
                        }
                    }
                    // General controls cover every other started item that must show controls.
                    // Live and Interactive items never reach this point because their branches
                    // above always match first.
                    jsUiState.isStarted && jsUiState.mustShowControls -> {
                        when {
                            jsUiState.isSeeking -> when {
                                jsUiState.isPlaying ->
                                    PlayerUiState.PlaybackControls.SeekingWhilePlaying(uiData)
                                else -> PlayerUiState.PlaybackControls.SeekingWhilePaused(uiData)
                            }
                            !jsUiState.isStalling && !jsUiState.isWaitingForRecommendations &&
                                jsUiState.isReadyForPlayback ||
                                jsUiState.personalIdentificationNumberRequired -> when {
                                // Example: isPlaying true and playlistEnded true skips this
                                // branch. If isPaused is false, the result is then Paused from the
                                // third branch.
                                jsUiState.isPlaying && !jsUiState.playlistEnded -> {
                                    PlayerUiState.PlaybackControls.Playing(uiData)
                                }
                                jsUiState.isPaused -> {
                                    PlayerUiState.PlaybackControls.Paused(uiData)
                                }
                                jsUiState.isPlaying && jsUiState.playlistEnded -> {
                                    PlayerUiState.PlaybackControls.Paused(uiData)
                                }
                                else -> null
                            }
                            else -> PlayerUiState.PlaybackControls.Loading(uiData)
                        }
                    }
                    // Playing without controls has fixed precedence: age rating, then legal
                    // markings, then the permanent marking, then plain playing. Each one is only
                    // considered when the stream counts as ready.
                    jsUiState.isStarted && jsUiState.isPlaying -> {
                        when {
                            !jsUiState.isStalling && !jsUiState.isWaitingForRecommendations &&
                                jsUiState.isReadyForPlayback ||
                                jsUiState.personalIdentificationNumberRequired -> when {
                                jsUiState.ageRating != null && jsUiState.mustShowAgeRating ->
                                    PlayerUiState.NoPlaybackControls.AgeRatingShowing(
                                        ageRatingData = AgeRatingData(
                                            ageRating = jsUiState.ageRating!!,
                                            mustShowDescriptor = jsUiState.mustShowAgeRatingDescriptor,
                                            // no descriptor is shown below age rating 12
                                            descriptor = jsUiState.ageRating?.let {
                                                // Example: a rating of 6 gives an empty descriptor.
                                                // A rating of 16 gives ageRatingDescriptor, which is
                                                // shown only if mustShowDescriptor allows it.
                                                if (it < 12) "" else jsUiState.ageRatingDescriptor
                                            },
                                        ),
                                        nonUiData = nonUiData,
                                    )
                                // Product placement alone is enough to enter this branch. In that
                                // case the image URL may be empty, because the logo URL only
                                // matters for the brand-logo condition.
                                jsUiState.mustShowProductPlacement ||
                                    (jsUiState.mustShowBrandLogo && currentPlaylistItemJs?.brandLogoUrl != null) ->
                                    PlayerUiState.NoPlaybackControls.LegalMarkingsShowing(
                                        imageUrl = currentPlaylistItemJs?.brandLogoUrl.orEmpty(),
                                        showCookiePolicyButton = jsUiState.mustShowProductPlacement,
                                        nonUiData = nonUiData,
                                    )
                                else -> {
                                    // The permanent marking needs "CORNER_BUG" among the native
                                    // item's features, no age rating or brand logo to show, and a
                                    // non-empty JS logo URL. The isNullOrEmpty check backs the !!
                                    // below.
                                    if (currentPlaylistItemNative?.features?.contains("CORNER_BUG")
                                        == true && !jsUiState.mustShowAgeRating && !jsUiState.mustShowBrandLogo &&
                                        !currentPlaylistItemJs?.brandLogoUrl.isNullOrEmpty()
                                    ) {
                                        PlayerUiState.NoPlaybackControls.PermanentLegalMarkingShowing(
                                            imageUrl = currentPlaylistItemJs?.brandLogoUrl!!,
                                            nonUiData = nonUiData,
                                        )
                                    } else {
                                        PlayerUiState.NoPlaybackControls.Playing(nonUiData)
                                    }
                                }
                            }
                            // When the JS item and the native item match by id but the native side
                            // is not yet ready, the native poster is shown. Without a native
                            // poster, the result is Loading.
                            currentPlaylistItemJs != null && currentPlaylistItemNative != null &&
                                currentPlaylistItemJs.id == currentPlaylistItemNative.videoId &&
                                !nativeState.isReadyForPlayback ->
                                when (currentPlaylistItemNative.posterImage.orEmpty()) {
                                    "" -> {
                                        PlayerUiState.Loading(
                                            isLiveStream = jsUiState.isLivestream,
                                        )
                                    }
                                    else -> PlayerUiState.Poster(
                                        imageUrl = currentPlaylistItemNative.posterImage.orEmpty(),
                                        isLiveStream = currentPlaylistItemNative.contentType ==
                                            ContentType.Live || currentPlaylistItemNative.contentType ==
                                            ContentType.LiveOdc,
                                    )
                                }

                            else -> {
                                // Any other not-ready case while playing shows Loading with the JS
                                // livestream flag.
                                PlayerUiState.Loading(
                                    isLiveStream = jsUiState.isLivestream,
                                )
                            }
                        }
                    }
                    // Untouched state on both sides shows InitialLoading. This check sits below
                    // the playing branch, so it only applies when nothing is started and playing.
                    jsUiState == JsUiState.initialJsUiState &&
                        nativeState == NativePlayerState.initialNativePlayerState ->
                        PlayerUiState.InitialLoading
                    ((jsUiState.isStalling || jsUiState.isWaitingForRecommendations) ||
                        !jsUiState.isReadyForPlayback) &&
                        !jsUiState.personalIdentificationNumberRequired -> {
                        // Stalling, waiting for recommendations, or not being ready shows Loading,
                        // unless a PIN is required. A required PIN suppresses Loading, and the
                        // result becomes null instead.
                        PlayerUiState.Loading(
                            isLiveStream = jsUiState.isLivestream,
                        )
                    }
                    else -> null
                }
            }
            else -> {
                // Ad data is computed only here, so adUiDataMapper is never called for non-ad
                // content.
                val adUiData = adUiDataMapper(nativeState, jsUiState)
                when {
                    // With controls shown, playing keeps the pause button and paused hides it.
                    // Controls shown while neither playing nor paused gives null.
                    jsUiState.mustShowControls && jsUiState.isPlaying -> {
                        PlayerUiState.AdUiState.ControlsVisible(
                            adUiData = adUiData,
                            showPauseButton = true,
                        )
                    }
                    jsUiState.mustShowControls && jsUiState.isPaused -> {
                        PlayerUiState.AdUiState.ControlsVisible(
                            adUiData = adUiData,
                            showPauseButton = false,
                        )
                    }
                    // Without controls, only a playing ad gets a state. A paused ad without
                    // controls maps to null.
                    jsUiState.isPlaying -> {
                        PlayerUiState.AdUiState.ControlsInvisible(adUiData)
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Builds the overlay for the next JS playlist item. The content type decides which overlay
     * variant is used, and the shared fields are filled the same way for all of them.
     */
    private fun getUpNextPlayerUiState(
        nextPlaylistItemJs: JsContentResource,
        uiData: UiData,
    ): PlayerUiState? {
        // The remaining time is clamped at zero. Example: duration 600 and position 590.5 give
        // 9.5; position 605 gives 0 instead of -5.
        val remainingVideoTime = max(
            0f,
            uiData.durationInSeconds - uiData.positionInSeconds,
        )

        // A missing age rating is reported to errorReporter, but the overlay is still built with a
        // null rating instead of aborting.
        val ageRating = nextPlaylistItemJs.ageRating ?: run {
            errorReporter.reportError(IllegalArgumentException("Age rating is null on $nextPlaylistItemJs"))
            null
        }

        // fallback color: white with 0x33 alpha
        val vibrantColor = nextPlaylistItemJs.vibrantColor.parseColor(0x33FFFFFFL)

        // Series, Compilation and ShortForm items each get their own overlay. Series overlays
        // default a missing season or episode number to 0 and missing titles to empty strings.
        return when (nextPlaylistItemJs.contentType) {
            ContentType.Series -> PlayerUiState.UpNextOverlay.NextEpisodeOverlay(
                remainingVideoTime = remainingVideoTime,
                ageRating = ageRating,
                imageUrl = nextPlaylistItemJs.stillImage,
                vibrantColor = vibrantColor,
                seriesTitle = nextPlaylistItemJs.seriesTitle.orEmpty(),
                seasonNumber = nextPlaylistItemJs.seasonNumber ?: 0,
                episodeNumber = nextPlaylistItemJs.episodeNumber ?: 0,
                episodeTitle = nextPlaylistItemJs.episodeTitle.orEmpty(),
            )
            ContentType.Compilation -> PlayerUiState.UpNextOverlay.NextCompilationItemOverlay(
                remainingVideoTime = remainingVideoTime,
                ageRating = ageRating,
                imageUrl = nextPlaylistItemJs.stillImage,
                vibrantColor = vibrantColor,
                compilationTitle = nextPlaylistItemJs.parentCompilationTitle.orEmpty(),
                compilationItemTitle = nextPlaylistItemJs.compilationItemTitle.orEmpty(),
            )
            ContentType.ShortForm -> PlayerUiState.UpNextOverlay.NextVideoOverlay(
                remainingVideoTime = remainingVideoTime,
                ageRating = ageRating,
                imageUrl = nextPlaylistItemJs.stillImage,
                vibrantColor = vibrantColor,
                compilationTitle = nextPlaylistItemJs.parentCompilationTitle.orEmpty(),
                videoItemTitle = nextPlaylistItemJs.title.orEmpty(),
            )
            else -> {
                // Any other content type is logged and yields null, so the up-next branch then
                // produces no state.
                LogConfigBuilder.logD()
                null
            }
        }
    }
}
