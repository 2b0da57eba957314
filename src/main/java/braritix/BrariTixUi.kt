/*
 * Draws a video player's control overlay and routes the player's touch and remote-control input. A
 * full-size focusable Box takes taps and key events, and keys either show the controls, seek,
 * dismiss the next-video teaser or queue a play/pause toggle. A hint overlay fades in while the
 * controls are hidden. The controls layout, with its top, center and bottom sections and an
 * optional bottom playlist, fades in when showControls is true. Remembered state links the parts:
 * a sheet state, focus requesters, the seek bar's focus and height, and a pending center-key press
 * that a LaunchedEffect turns into one PlayPauseToggled event.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package braritix

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.AdPlaybackState
import app.controls.ControlsAction
import app.controls.OasisControlsView as ControlsConfig
import app.controls.LocalColors as LocalControlsDimens
import app.controls2.ControlsUi as VodControlsLayout
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import de.renmezo.oasisplayer.oasisui.nextvideoteaser.NextVideoTeaserAction
import de.renmezo.oasisplayer.oasisui.seekbar.SeekAction
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsAction
import de.renmezo.oasisplayer.oasisui.vod.PlaybackSignal
import de.renmezo.oasisplayer.widget.control.ControlEvent
import actionbar.ActionBarUiState as PlayerFeatures
import gestures.noIndicationClickable
import gestures.tapGestures
import controlbuttons.JumpControlsState
import controlbuttons.ButtonAvailability as SkipButtonsState
import androidx.compose.foundation.lazy.LazyListState as PlaylistScrollState
import logging.Logger.debug as logDebug
import nextvideo.NextVideoTeaserState
import overlay.OverlayEvent
import playback.OverlayVisibility
import playback.PlayPauseState
import app.playlist.ui.BottomPlaylist
import app.seekbar.ThumbnailState as ProgressState
import ak0.PanelState as PlaylistSheetValue
import androidx.compose.material.rememberSwipeableState as rememberPlaylistSheetState
import braritix.JumpControls as JumpControlsUi
import app.tv.ui.TvControlKind
import androidx.tv.foundation.lazy.list.TvLazyListState as TvPlaylistScrollState

/**
 * isTv and forceShowControls have no defaults and must always be passed; every other argument can
 * be left out.
 */
@SuppressLint("VisibleForTests")
@Composable
internal fun BrariTixUi(
    controlsState: AdPlaybackState,
    modifier: Modifier = Modifier,
    configuration: ControlsConfig.Configuration = ControlsConfig.Configuration(),
    playPauseState: PlayPauseState = PlayPauseState.ShowLoading,
    overlayVisibility: OverlayVisibility = OverlayVisibility.ShowLoading,
    onAction: (ControlEvent) -> Unit = {},
    onControlEvent: (OverlayEvent) -> Unit = {},
    skipButtonsState: SkipButtonsState = SkipButtonsState(),
    onPlaybackSignal: (PlaybackSignal) -> Unit = {},
    onControlsAction: (ControlsAction) -> Unit = {},
    onSeek: (SeekAction) -> Unit = {},
    onActionBar: (ActionBarState) -> Unit = {},
    playerFeatures: PlayerFeatures = PlayerFeatures(),
    jumpControlsState: JumpControlsState = JumpControlsState(),
    onJump: (JumpControlsAction) -> Unit = {},
    progressState: ProgressState = ProgressState(),
    topBar: @Composable RowScope.() -> Unit = {},
    overlayTopContent: @Composable RowScope.() -> Unit = {},
    overlayBottomStartContent: @Composable RowScope.() -> Unit = {},
    overlayBottomEndContent: @Composable RowScope.() -> Unit = {},
    nextVideoState: NextVideoTeaserState = NextVideoTeaserState(),
    onNextVideo: (NextVideoTeaserAction) -> Unit = {},
    isTv: Boolean,
    forceShowControls: Boolean,
    position: Long = 0L,
    bottomPadding: Dp = 0.dp,
    playlistScrollState: PlaylistScrollState = PlaylistScrollState(),
    tvPlaylistScrollState: TvPlaylistScrollState = TvPlaylistScrollState(),
    playlistOffset: Dp = 0.dp,
    playlistStartIndex: Int = 0,
    isPlaylistEnabled: Boolean = true,
    onPlaylistOffsetChanged: (Float) -> Unit = {},
) {
    // Read from the composition local once per composition; the playlist peek height comes from
    // here, and the same object is passed to the center and bottom controls.
    val dimens = LocalControlsDimens.current

    // Seeded from the first composition and replaced only when a switch is detected below. If the
    // stored pair is (true, false) and controlsState now reports isPaused, the second test holds.
    var playbackFlags by remember { mutableStateOf(Pair(controlsState.isPlaying, controlsState.isPaused)) }
    // Playback switched between playing and paused since the flags were last stored
    if ((playbackFlags.second && controlsState.isPlaying) ||
        (playbackFlags.first && controlsState.isPaused)) {
        // A play/pause switch counts as user interaction only while the controls are visible. The
        // stored pair is updated in either case, so each switch is handled once.
        if (controlsState.isControlsVisible()) {
            onControlsAction(ControlsAction.UserInteraction)
        }
        // Writing state during composition triggers another composition, and there the check fails
        // because the pair now matches.
        playbackFlags = Pair(controlsState.isPlaying, controlsState.isPaused)
    }

    // Built once and kept across recompositions, like the click variant below; taps reach the
    // latest onControlsAction through updated state. The condition further down only switches
    // between the two.
    val currentOnControlsAction by rememberUpdatedState(onControlsAction)
    val tapModifier by remember {
        mutableStateOf(
            Modifier.fillMaxSize().tapGestures(
                onDoubleTap = {},
                onTap = { currentOnControlsAction(ControlsAction.ShowControls) },
            )
        )
    }
    val clickModifier by remember {
        mutableStateOf(
            Modifier.fillMaxSize().noIndicationClickable { currentOnControlsAction(ControlsAction.ShowControls) }
        )
    }
    // Tap gestures are used only on non-TV devices with double tap enabled; every other case uses
    // the plain click, and both paths only send ShowControls.
    val controlsModifier = if (configuration.isDoubleTapEnabled && !isTv) tapModifier else clickModifier

    // A playlist with zero or one entry never shows, even when isPlaylistEnabled is true.
    val showPlaylist = isPlaylistEnabled && controlsState.playlist.size >= 2

    // Set through the callback passed to BottomPlaylist. It keeps the controls shown while the
    // playlist reports itself expanded.
    var isPlaylistExpanded by remember { mutableStateOf(false) }
    // Filled in by the center controls and passed to BottomPlaylist, together with
    // isSeekBarFocused below.
    var controlsHeight by remember { mutableIntStateOf(0) }
    var isSeekBarFocused by remember { mutableStateOf(false) }

    // Starts collapsed and is shared by the bottom controls and the playlist. While it is
    // EXPANDED, the controls stay shown and the center key does not queue a toggle.
    val sheetState = rememberPlaylistSheetState(PlaylistSheetValue.COLLAPSED)

    // The controls are shown if any of the six conditions holds. This value also keys the focus
    // effect and decides how Back and the wake-up key are handled.
    val showControls = controlsState.isControlsVisible() ||
        jumpControlsState.isForwardVisible ||
        jumpControlsState.isBackwardVisible ||
        forceShowControls ||
        isPlaylistExpanded ||
        sheetState.currentValue == PlaylistSheetValue.EXPANDED

    // Only the bottom controls get the extra padding; the center controls get the raw
    // bottomPadding. For example, 16dp plus a 48dp peek height gives 64dp.
    var controlsBottomPadding = bottomPadding
    if (showPlaylist) {
        controlsBottomPadding = bottomPadding + dimens.playlistPeekHeight
    }

    // Created once for the composable's lifetime. The root one is attached to the key-handling
    // Box. The action bar and slider requesters go to the bottom controls, and the playlist gets
    // the playlist and slider requesters.
    val (rootFocusRequester, actionBarFocusRequester, sliderFocusRequester, playlistFocusRequester) =
        remember { FocusRequester.createRefs() }

    // Only read, never assigned, so the initial TV focus request always targets the slider.
    val defaultFocusTarget by remember { mutableStateOf(TvControlKind.Slider) }
    // Stays null until a left or right key sets it. In this code it is only ever set to Slider.
    // While it is null, showing the controls moves focus nowhere.
    var lastFocusTarget by remember { mutableStateOf<TvControlKind?>(null) }
    // Non-TV starts as true, so the effect below never asks for initial focus there.
    var isInitialFocusRequested by remember { mutableStateOf(!isTv) }

    // (pending, was playing, was seeking) stored when the center key is released
    val resetKeyState = Triple(false, false, false)
    // Held until the effect below fires the toggle or the bottom controls reset it through
    // onCenterKeyReset.
    var centerKeyState by remember { mutableStateOf(resetKeyState) }

    // Runs again each time showControls flips. Visible controls without a teaser get focus back on
    // the last target. Otherwise the root Box takes focus so key events keep arriving at its
    // onKeyEvent. A requestFocus on a requester that is not attached throws, and the error is only
    // logged.
    LaunchedEffect(showControls) {
        try {
            if (showControls && !nextVideoState.isVisible) {
                when (lastFocusTarget) {
                    TvControlKind.TvActionBar -> actionBarFocusRequester.requestFocus()
                    TvControlKind.Slider -> sliderFocusRequester.requestFocus()
                    else -> {}
                }
            } else {
                rootFocusRequester.requestFocus()
            }
        } catch (e: Exception) {
            logDebug("Focus request has resulted in error: $e")
        }
    }

    // Only TV starts with this false, so only TV gets an initial focus request. The flag is set
    // only after a request succeeds. A failed request is retried only when the controls or the
    // teaser change visibility.
    LaunchedEffect(isInitialFocusRequested, showControls, nextVideoState.isVisible) {
        if (!isInitialFocusRequested && showControls && !nextVideoState.isVisible) {
            try {
                when (defaultFocusTarget) {
                    TvControlKind.TvActionBar -> actionBarFocusRequester.requestFocus()
                    TvControlKind.Slider -> sliderFocusRequester.requestFocus()
                    else -> {}
                }
                isInitialFocusRequested = true
            } catch (e: Exception) {
                logDebug("Focus request has resulted in error: $e")
            }
        }
    }

    // Fires only for a pending press, then clears it. The press must have been made during a seek
    // and playback must now be playing outside an ad, or, without a seek, the playing flag must
    // still match its value at release. For example, (true, true, false) with isPlaying true
    // toggles at once, while (true, false, true) waits until playback plays.
    LaunchedEffect(centerKeyState, controlsState.isPlaying, controlsState.isAd) {
        if (centerKeyState.first &&
            (centerKeyState.third && controlsState.isPlaying && !controlsState.isAd ||
                !centerKeyState.third && (centerKeyState.second && controlsState.isPlaying ||
                    !centerKeyState.second && !controlsState.isPlaying))) {
            onControlEvent(OverlayEvent.PlayPauseToggled)
            centerKeyState = resetKeyState
        }
    }

    // The Box has no content. Its key handler, focus requester and focus target make it the focus
    // holder that catches D-pad keys while no control owns focus.
    Box(
        modifier = controlsModifier
            .onKeyEvent {
                // This runs before the when, so the same key that shows the controls also gets its
                // normal handling below.
                if (!showControls && !nextVideoState.isVisible && !controlsState.isAd && it.key != Key.Back) {
                    onControlsAction(ControlsAction.ShowControls)
                }
                when (it.key) {
                    // Only key up acts, and it is consumed even when the expanded playlist sheet
                    // makes it do nothing. Key down returns false and is left to other handlers.
                    Key.DirectionCenter, Key.Enter -> {
                        if (it.nativeKeyEvent.action == KeyEvent.ACTION_UP) {
                            if (sheetState.currentValue != PlaylistSheetValue.EXPANDED) {
                                if (!nextVideoState.isVisible && !controlsState.isAd) {
                                    // Stores the state at release instead of toggling straight
                                    // away, so the effect above can wait until the playing flag
                                    // fits the rule.
                                    centerKeyState = Triple(true, controlsState.isPlaying, controlsState.isSeeking)
                                } else {
                                    // When the teaser is visible or an ad plays, the center key
                                    // plays the teaser's resource if it has one; with no resource,
                                    // nothing happens.
                                    nextVideoState.contentResource?.let { resource ->
                                        onNextVideo(NextVideoTeaserAction.Play(resource, false))
                                    }
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }

                    // Back acts on key down. It dismisses a visible teaser; otherwise, only while
                    // the controls are hidden, it reports BackPressed. With the controls shown and
                    // no teaser, it is consumed without effect.
                    Key.Back -> {
                        if (it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                            if (nextVideoState.isVisible) {
                                onNextVideo(NextVideoTeaserAction.Dismiss)
                            } else if (!showControls) {
                                onActionBar(ActionBarState.BackPressed)
                            }
                            true
                        } else {
                            false
                        }
                    }

                    // During an ad, left is consumed with no effect. Outside an ad it returns
                    // false, so focus may still move. Key down starts rewind, and any other
                    // action, such as key up, ends it. With the teaser visible, both down and up
                    // dismiss it and report interaction.
                    Key.DirectionLeft -> {
                        if (!controlsState.isAd) {
                            if (!nextVideoState.isVisible) {
                                lastFocusTarget = TvControlKind.Slider
                                if (it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                                    onSeek(SeekAction.RewindPressed)
                                } else {
                                    onSeek(SeekAction.RewindReleased)
                                }
                            } else {
                                onNextVideo(NextVideoTeaserAction.Dismiss)
                                onControlsAction(ControlsAction.UserInteraction)
                            }
                            false
                        } else {
                            true
                        }
                    }

                    // Mirrors the left key, with forward seek actions in place of rewind.
                    Key.DirectionRight -> {
                        if (!controlsState.isAd) {
                            if (!nextVideoState.isVisible) {
                                lastFocusTarget = TvControlKind.Slider
                                if (it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                                    onSeek(SeekAction.ForwardPressed)
                                } else {
                                    onSeek(SeekAction.ForwardReleased)
                                }
                            } else {
                                onNextVideo(NextVideoTeaserAction.Dismiss)
                                onControlsAction(ControlsAction.UserInteraction)
                            }
                            false
                        } else {
                            true
                        }
                    }

                    else -> false
                }
            }
            .focusRequester(rootFocusRequester)
            .focusTarget()
    )

    // Uses the same condition as the tap modifier, so jump controls exist only with double-tap
    // gestures.
    if (configuration.isDoubleTapEnabled && !isTv) {
        JumpControlsUi(
            jumpControlsState,
            { onJump(it) },
            { onControlsAction(it) },
        )
    }

    // This is not simply the inverse of showControls, because playlist expansion is left out. With
    // only the playlist expanded, this overlay and the controls can be visible together.
    AnimatedVisibility(
        visible = !controlsState.isControlsVisible() &&
            !jumpControlsState.isForwardVisible &&
            !jumpControlsState.isBackwardVisible &&
            !forceShowControls,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Row(content = overlayTopContent)
        // Made non-focusable so D-pad focus does not land on the hint overlay.
        Box(modifier = Modifier.focusable(false).fillMaxSize()) {
            Row(modifier = Modifier.align(Alignment.BottomStart), content = overlayBottomStartContent)
            Row(modifier = Modifier.align(Alignment.BottomEnd), content = overlayBottomEndContent)
        }
    }

    AnimatedVisibility(
        visible = showControls,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The layout gets the caller's modifier with a "controls" test tag, followed by the top
        // bar, three section slots and the TV flag, in that order.
        VodControlsLayout(
            modifier.focusable(false).testTag("controls"),
            topBar,
            {
                VodTopControls(controlsState = controlsState)
            },
            {
                // Feeds the seek bar's focus and its measured height back into remembered state,
                // which BottomPlaylist then reads.
                VodCenterControls(
                    controlsState = controlsState,
                    configuration = configuration,
                    playPauseState = playPauseState,
                    overlayVisibility = overlayVisibility,
                    skipButtonsState = skipButtonsState,
                    isTv = isTv,
                    bottomPadding = bottomPadding,
                    dimens = dimens,
                    onAction = onAction,
                    onPlaybackSignal = onPlaybackSignal,
                    onJump = onJump,
                    onSeekBarFocusChanged = { isSeekBarFocused = it },
                    onHeightChanged = { controlsHeight = it },
                )
            },
            {
                // Receives the padding widened for the playlist peek, the shared sheet state, and
                // the action bar and slider requesters that the focus effects rely on.
                VodBottomControls(
                    controlsState = controlsState,
                    configuration = configuration,
                    playerFeatures = playerFeatures,
                    progressState = progressState,
                    sheetState = sheetState,
                    isVisible = showControls,
                    isTv = isTv,
                    forceShowControls = forceShowControls,
                    showPlaylist = showPlaylist,
                    position = position,
                    bottomPadding = controlsBottomPadding,
                    dimens = dimens,
                    actionBarFocusRequester = actionBarFocusRequester,
                    sliderFocusRequester = sliderFocusRequester,
                    onActionBar = onActionBar,
                    onControlsAction = onControlsAction,
                    onControlEvent = onControlEvent,
                    onPlaylistOffsetChanged = onPlaylistOffsetChanged,
                    onCenterKeyReset = { centerKeyState = resetKeyState },
                )
            },
            isTv,
        )
        // Sits in the same animated block as the controls, so the playlist fades with them. It
        // reports expansion through the lambda that sets isPlaylistExpanded.
        if (showPlaylist) {
            BottomPlaylist(
                controlsState,
                sheetState,
                onControlsAction,
                onPlaylistOffsetChanged,
                { isPlaylistExpanded = it },
                playlistScrollState,
                tvPlaylistScrollState,
                playlistOffset,
                isSeekBarFocused,
                controlsHeight,
                playlistStartIndex,
                playlistFocusRequester,
                sliderFocusRequester,
                isTv,
            )
        }
    }
}
