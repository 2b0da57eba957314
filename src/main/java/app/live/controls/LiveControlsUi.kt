/*
 * Draws the live-stream playback controls for remote-driven input. A full-width focus-holding box
 * turns clicks and key presses into control and overlay events while the controls are hidden. When
 * state.areControlsVisible is true, a fading ControlsUi shows the header, the middle controls, the
 * seek bar row, the live indicator, the title and the fullscreen button. Three FocusRequesters are
 * shared between this box, LiveSeekBar and LiveControls. Remembered MutableStates track the last
 * play state and the focused section, and two LaunchedEffects use them to move focus when
 * visibility or the request flag changes.
 */
package app.live.controls

import actionbar.ActionBarUiState
import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import content.isIndicatorUnconstrained
import app.controls.AdPlaybackState
import app.controls.ControlsAction
import app.controls.LocalColors as LocalControlsDimensions
import app.controls.OasisControlsView
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import de.renmezo.oasisplayer.widget.control.ControlEvent
import de.renmezo.oasisplayer.widget.control.LiveIndicatorView
import input.tvClickable
import logging.Logger as CoreLog
import overlay.OverlayEvent
import playback.OverlayVisibility
import playback.PlayPauseState
import app.tv.ui.NowPlayingTvUi as ControlsHeader
import app.tv.ui.TvPlayPauseButton as OverlayIndicator
import app.player.util.getNowPlayingContent
import app.tv.ui.TvControlKind
import app.controls2.ControlsUi
import app.controls2.FullscreenButton

/**
 * Every input callback defaults to a no-op, so a caller only wires the events it handles;
 * isSliderDisabled switches the middle, seek and fullscreen areas into their reduced forms.
 */
@SuppressLint("VisibleForTests")
@Composable
fun LiveControlsUi(state: AdPlaybackState,
                   modifier: Modifier = Modifier,
                   configuration: OasisControlsView.Configuration = OasisControlsView.Configuration(),
                   playPauseState: PlayPauseState = PlayPauseState.ShowLoading,
                   overlayVisibility: OverlayVisibility = OverlayVisibility.ShowLoading,
                   onControlEvent: (ControlEvent) -> Unit = {},
                   onOverlayEvent: (OverlayEvent) -> Unit = {},
                   onControlsAction: (ControlsAction) -> Unit = {},
                   leftContent: @Composable RowScope.() -> Unit = {},
                   rightContent: @Composable RowScope.() -> Unit = {},
                   contentHeight: Dp = 0.dp,
                   actionBarState: ActionBarUiState = ActionBarUiState(),
                   onActionBarEvent: (ActionBarState) -> Unit = {},
                   isSliderDisabled: Boolean = false) {
    val dimensions = LocalControlsDimensions.current
    // Remembers the (isPlaying, isPaused) pair last acted on, so a flip between playing and paused
    // can be detected across recompositions.
    val playStatePair = remember { mutableStateOf(Pair(state.isPlaying, state.isPaused)) }
    // Fires only on a flip: a stored (false, true) with state.isPlaying now true, or a stored
    // (true, false) with state.isPaused now true. A state of (false, false) matches neither branch
    // and leaves the stored pair as it was.
    if (playStatePair.readPlayState().second && state.isPlaying || playStatePair.readPlayState().first && state.isPaused) {
        if (state.areControlsVisible) {
            onControlsAction(ControlsAction.ShowControls)
        }
        // Storing the new pair stops the same flip from re-sending ShowControls on the next
        // recomposition.
        playStatePair.setPlayState(Pair(state.isPlaying, state.isPaused))
    }

    // The factory's component1 to component3 each yield a distinct requester: the hidden-state
    // box, the action bar and the visible controls.
    val focusRequesters = remember { FocusRequester.createRefs() }
    val sliderFocusRequester = focusRequesters.component1()
    val tvActionBarFocusRequester = focusRequesters.component2()
    val tvControlsFocusRequester = focusRequesters.component3()

    // Starts at Slider and is the section the second LaunchedEffect moves focus to.
    val focusedSection = remember { mutableStateOf(TvControlKind.Slider) }
    // Null until LiveSeekBar or LiveControls reports a section through their section callback;
    // while it is null, the first effect requests nothing when the controls show.
    val focusSection: MutableState<TvControlKind?> = remember { mutableStateOf(null) }
    // Starts false only when the slider is disabled, which lets the second effect's first run push
    // focus into visible controls.
    val focusRequested = remember { mutableStateOf(!isSliderDisabled) }

    // Keyed on visibility, so the effect below restarts each time the controls appear or
    // disappear.
    val isScrubbing = state.areControlsVisible
    LaunchedEffect(key1 = isScrubbing) {
        try {
            // Hidden controls hand focus back to the full-width box, so its onKeyEvent keeps
            // receiving remote presses.
            if (!state.areControlsVisible) {
                sliderFocusRequester.requestFocus()
            } else {
                // Visible controls restore the last reported section; Slider maps to the controls
                // requester, not to the box's slider requester.
                when (focusSection.readFocusSection()) {
                    TvControlKind.Slider -> tvControlsFocusRequester.requestFocus()
                    TvControlKind.TvActionBar -> tvActionBarFocusRequester.requestFocus()
                    else -> { /* no-op */
                    }
                }
            }
        } catch (error: Exception) {
            // Any exception from requesting focus is only logged, so a failed request never breaks
            // composition.
            CoreLog.log("Focus request has resulted in error: $error")
        }
    }
    // Runs on first composition and again whenever the flag changes value.
    LaunchedEffect(key1 = focusRequested.readFlag()) {
        if (!focusRequested.readFlag() && state.areControlsVisible) {
            try {
                when (focusedSection.readFocusTarget()) {
                    TvControlKind.Slider -> tvControlsFocusRequester.requestFocus()
                    TvControlKind.TvActionBar -> tvActionBarFocusRequester.requestFocus()
                    else -> { /* no-op */
                    }
                }
                // Marking the flag true stops further requests; if requestFocus throws first, the
                // flag stays false.
                focusRequested.setFlag(true)
            } catch (error: Exception) {
                CoreLog.log("Focus request has resulted in error: $error")
            }
        }
    }

    // Holds focus while the controls are hidden and turns clicks and key presses into control actions.
    Box(modifier = Modifier
        .fillMaxWidth()
        .tvClickable {
            // A click on the box toggles visibility in either direction.
            onControlsAction(if (state.areControlsVisible) ControlsAction.HideControls else ControlsAction.ShowControls)
        }
        .onKeyEvent { event ->
            if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                // Any key-down except Back, while hidden and outside an ad, counts as user
                // interaction; handling then continues to the checks below.
                if (!state.areControlsVisible && !state.isAd && event.key != Key.Back) {
                    onControlsAction(ControlsAction.UserInteraction)
                }
                val key = event.key
                // Center and Enter are always consumed, but play/pause is sent only outside ads,
                // so during an ad the press does nothing.
                if (key == Key.DirectionCenter || key == Key.Enter) {
                    if (!state.isAd) {
                        onOverlayEvent(OverlayEvent.PlayPauseClicked)
                    }
                    return@onKeyEvent true
                }
                // Back is consumed here only while the controls are hidden; with the controls
                // visible it falls through and returns false for other handlers.
                if (key == Key.Back && !state.areControlsVisible) {
                    onActionBarEvent(ActionBarState.BackPressed)
                    return@onKeyEvent true
                }
            }

            // Key-up events and all other keys are left unconsumed.
            false
        }
        .focusRequester(sliderFocusRequester)
        .focusTarget())

    // The right content is shown only while the controls are hidden, fading opposite to the
    // controls.
    AnimatedVisibility(
        visible = !state.areControlsVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row {
            rightContent()
        }

    }
    AnimatedVisibility(
        visible = state.areControlsVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The slots are passed positionally: left content, header, middle area, then the bottom
        // row built from LiveControls.
        ControlsUi(
            modifier.focusable(false).testTag("controls"),
            leftContent,
            {
                ControlsHeader(state)
            },
            {
                // With the slider disabled, the middle area shows only the overlay indicator for
                // overlayVisibility.
                if (!isSliderDisabled) {
                    // Bottom padding lifts the middle controls above the content height plus the
                    // timeline margin.
                    val centerModifier = Modifier.padding(
                        bottom = contentHeight + dimensionResource(R.dimen.oasisTimelineMarginBottom)
                    )
                    val infoText = state.infoText
                    // The live-edge action is offered only when playback is behind the live edge
                    // and not casting.
                    val showLiveEdgeAction = !state.isLiveEdge && !state.isChromecast
                    LiveMiddleControls(
                        centerModifier,
                        playPauseState,
                        onControlEvent,
                        onControlsAction,
                        showLiveEdgeAction,
                        infoText
                    )
                } else {
                    OverlayIndicator(overlayVisibility)
                }
            },
            {
                LiveControls(
                    {
                        val progress: Float
                        val seekBarMax: Float
                        if (state.timeshift != null) {
                            // The window is the span of seekableRange. For example, a range of
                            // 0..600000 with timeshift 120000 gives a window of 600000 and set
                            // 480000, so progress 480 and max 600 after dividing by 1000.
                            val timeshiftSeekBarPosition = state.seekableRange.last - state.seekableRange.first
                            val set = timeshiftSeekBarPosition - state.timeshift!!

                            progress = (set / 1000).toFloat()
                            seekBarMax = (timeshiftSeekBarPosition / 1000).toFloat()
                        } else {
                            // Without a timeshift, progress equals max, so the bar is drawn full.
                            progress = 100f
                            seekBarMax = 100f
                        }

                        LiveSeekBar(
                            progress,
                            seekBarMax,
                            onActionBarEvent,
                            tvControlsFocusRequester,
                            tvActionBarFocusRequester,
                            { section: TvControlKind ->
                                focusSection.setFocusTarget(section)
                                // Reporting a section while visible re-sends ShowControls along
                                // with recording the section.
                                if (state.areControlsVisible) {
                                    onControlsAction(ControlsAction.ShowControls)
                                }
                            },
                            remember(onOverlayEvent) { { onOverlayEvent(OverlayEvent.PlayPauseClicked) } },
                            {
                                // Seek-bar interaction counts as user interaction only while the
                                // controls are visible.
                                if (state.areControlsVisible) {
                                    onControlsAction(ControlsAction.UserInteraction)
                                }
                            },
                            isSliderDisabled
                        )
                    },
                    {
                        // The indicator keeps its fixed width unless isIndicatorUnconstrained
                        // allows it to size itself.
                        val indicatorModifier = if (isIndicatorUnconstrained(state)) {
                            Modifier
                        } else {
                            Modifier.width(dimensions.liveIndicatorWidth())
                        }
                        // The factory builds the indicator view once; update rebinds it to the
                        // current state on each recomposition.
                        AndroidView(
                            factory = { LiveIndicatorView(it) },
                            modifier = indicatorModifier,
                            update = { it.bind(state) }
                        )
                        // The title appears only in fullscreen with the slider enabled, and only
                        // when the now-playing content has a title.
                        if (state.isFullscreen && !isSliderDisabled) {
                            val title = state.getNowPlayingContent()?.title
                            if (title != null) {
                                val titleModifier = Modifier
                                    .testTag("liveTitle")
                                    .padding(start = dimensions.titleStartPadding())
                                // With a subtitle the text becomes "title - subtitle", for example
                                // "News - Weather"; otherwise it is the title alone.
                                val fullTitle = state.getNowPlayingContent()?.subtitle?.let { subtitle -> "$title - $subtitle" }
                                    ?: title
                                Text(
                                    text = fullTitle,
                                    modifier = titleModifier,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                        }
                    },
                    {
                        // The fullscreen button is left out when the slider is disabled or the
                        // configuration hides it.
                        if (!isSliderDisabled && !configuration.hideFullscreenButton) {
                            FullscreenButton(
                                fullscreenButtonListener = onControlsAction,
                                buttonSize = dimensionResource(R.dimen.fullscreen_icon_size),
                                isFullscreen = state.isFullscreen
                            )
                        }
                    },
                    contentHeight,
                    actionBarState,
                    onActionBarEvent,
                    tvActionBarFocusRequester,
                    tvControlsFocusRequester,
                    { section: TvControlKind ->
                        focusSection.setFocusTarget(section)
                        // Same section handling as in the seek bar: record the section, then
                        // re-send ShowControls if visible.
                        if (state.areControlsVisible) {
                            onControlsAction(ControlsAction.ShowControls)
                        }
                    },
                    {
                        // Interaction in the bottom row counts only while the controls are
                        // visible.
                        if (state.areControlsVisible) {
                            onControlsAction(ControlsAction.UserInteraction)
                        }
                    },
                    isSliderDisabled
                )
            },
            isSliderDisabled
        )
    }
}

/**
 * These helpers only read or assign the state's value, each bound to one state shape used above.
 */
private fun MutableState<Pair<Boolean, Boolean>>.readPlayState(
): Pair<Boolean, Boolean> = value
private fun MutableState<Pair<Boolean, Boolean>>.setPlayState(
    newValue: Pair<Boolean, Boolean>
) {
    value = newValue
}
private fun MutableState<Boolean>.readFlag(): Boolean = value
private fun MutableState<TvControlKind>.readFocusTarget(): TvControlKind = value
private fun MutableState<TvControlKind?>.readFocusSection(): TvControlKind? = value
private fun MutableState<Boolean>.setFlag(newValue: Boolean) {
    value = newValue
}
private fun MutableState<TvControlKind?>.setFocusTarget(newValue: TvControlKind?) {
    value = newValue
}
