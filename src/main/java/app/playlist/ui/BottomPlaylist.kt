/*
 * Renders the playlist as a sliding panel that a swipeable state moves between expanded and
 * collapsed. Inside is a horizontal row of items: a touch list on phones or a TV list when isTv is
 * set. The measured panel and card heights, the available height and the full-height mode produce
 * anchor fractions and a max height, which are handed to the panel on each configuration. Swipe
 * progress drives the arrow's scale and alpha and is reported through onOffsetChange and
 * onExpandedChange. On TV, focus entering the panel expands it and moves focus to one item, and
 * the last focused index is kept so focus can return to that item.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.playlist.ui

import ak0.PanelState
import androidx.compose.material.SwipeableState
import ak0.SlidingUpPanel
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListState
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.foundation.lazy.list.itemsIndexed
import logging.Logger.error as logError
import de.renmezo.oasisplayer.R
import de.ixviren.mobile.ui.compose.noRippleClickable
import braritix.TeaserElement as PlaylistItem
import app.controls.ControlsAction as ControlsEvent
import app.controls.ControlsState
import app.controls.LocalColors as LocalDimensions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.teaser.Teaser as PlaylistItemUiModel

/**
 * autoScrollIndex is read only when autoScroll turns true in the touch list. lastItemEndPadding
 * pads only the final item of that list. The default focus requesters are remembered, so a caller
 * that passes none still gets stable instances across recompositions.
 */
@SuppressLint("VisibleForTests")
@Composable
fun BottomPlaylist(
    controlsState: ControlsState,
    swipeAbleState: SwipeableState<PanelState>,
    onEvent: (ControlsEvent) -> Unit = {},
    onOffsetChange: (Float) -> Unit = {},
    onExpandedChange: (Boolean) -> Unit = {},
    playlistLazyState: LazyListState,
    tvPlaylistLazyState: TvLazyListState,
    lastItemEndPadding: Dp = 0.dp,
    autoScroll: Boolean = false,
    autoScrollIndex: Int = 0,
    availableHeight: Int = 0,
    playlistFocusRequester: FocusRequester = remember { FocusRequester() },
    tvFocusRequester: FocusRequester = remember { FocusRequester() },
    isTv: Boolean = false
) {
    val dimensions = LocalDimensions.current
    val coroutineScope = rememberCoroutineScope()
    // The animation is launched on the composition scope, so click, key and focus handlers can
    // call this without suspending, and each call starts its own animateTo.
    val changePanelState: (PanelState) -> Unit = { panelStateEnum ->
        coroutineScope.launch { swipeAbleState.animateTo(panelStateEnum) }
    }
    val offsetPx = with(LocalDensity.current) { dimensions.playlistTopOffset.toPx() }
    val configuration = LocalConfiguration.current

    // panelHeight is fed by the panel's onSizeChanged and contentHeight by the card's. Both stay 0
    // until the first layout, so the anchor maths must tolerate zero.
    var panelHeight by remember { mutableFloatStateOf(0f) }
    var contentHeight by remember { mutableFloatStateOf(0f) }
    // The first value is the expanded fraction and the second the collapsed fraction. They stay at
    // (1, 1) until the effect below first runs.
    var anchors by remember { mutableStateOf(Pair(1f, 1f)) }
    var wasFullHeight by remember { mutableStateOf(false) }
    // TV, fullscreen and landscape all count as full-height mode, which lets the measured panel
    // height cap the usable height.
    val isFullHeight = isTv || controlsState.isFullscreen ||
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Anchor fractions relative to the usable height; in full-height mode the measured panel height
    // is used when it is smaller than the given height.
    fun calculateAnchors(fullHeight: Boolean, height: Int, offset: Float): Pair<Float, Float> {
        // For example, in full-height mode with height 1000, panelHeight 800, offset 100 and
        // contentHeight 200, the measured height wins and the result is (700/800, 1 - 200/800) =
        // (0.875, 0.75).
        if (fullHeight) {
            val total = height.toFloat()
            if (total > panelHeight && panelHeight > 0f) {
                return Pair((panelHeight - offset) / panelHeight, 1f - contentHeight / panelHeight)
            }
            // This is reached in full-height mode when the panel is not yet measured or is at
            // least as tall as the given height.
            return Pair((total - offset) / total, 1f - contentHeight / total)
        }
        // Outside full-height mode the measured panel height is ignored. With height 1000, offset
        // 100 and contentHeight 200, the result is (0.9, 0.8).
        val total = height.toFloat()
        return Pair((total - offset) / total, 1f - contentHeight / total)
    }

    fun calculateMaxHeight(fullHeight: Boolean, height: Int): Float {
        // For example, fullHeight with height 1000 and panelHeight 800 gives 800. Before
        // measurement, panelHeight is 0 and 1000 is returned.
        if (fullHeight && panelHeight > 0f && height > panelHeight) {
            return panelHeight
        }
        return height.toFloat()
    }

    // This seeds the value from the first composition. The effect below keeps it current when
    // heights or the mode change.
    var maxHeight by remember { mutableFloatStateOf(calculateMaxHeight(isFullHeight, availableHeight)) }

    // Reruns whenever either measured height, the available height or the mode changes.
    // wasFullHeight is updated last, so the comparison above sees the previous mode.
    LaunchedEffect(panelHeight, contentHeight, availableHeight, isFullHeight) {
        // Collapse an expanded panel when switching between full-height and normal layout
        if (isFullHeight != wasFullHeight && swipeAbleState.targetValue == PanelState.EXPANDED) {
            // The collapse is launched on the outer scope, so once started it is not cancelled if
            // this effect restarts.
            delay(200L)
            changePanelState(PanelState.COLLAPSED)
        }
        anchors = calculateAnchors(isFullHeight, availableHeight, offsetPx)
        maxHeight = calculateMaxHeight(isFullHeight, availableHeight)
        wasFullHeight = isFullHeight
    }

    val focusManager = LocalFocusManager.current
    val itemFocusRequester = remember { FocusRequester() }
    // -1 means no index. focusedIndex is the item that currently handles keys, and
    // lastFocusedIndex is the item to restore when focus comes back to the panel.
    var focusedIndex by remember { mutableIntStateOf(-1) }
    var lastFocusedIndex by remember { mutableIntStateOf(-1) }
    var requestItemFocus by remember { mutableStateOf(false) }

    // Flipping the flag back to false retriggers this effect as a no-op. It also lets a later
    // focus gain set it true again and request item focus once more.
    LaunchedEffect(requestItemFocus) {
        if (requestItemFocus) {
            requestFocusSafely(itemFocusRequester)
        }
        requestItemFocus = false
    }

    val panelModifier = Modifier
        .onFocusChanged {
            // hasFocus also covers a focused child, so focus landing anywhere in the panel expands
            // it.
            if (it.isFocused || it.hasFocus) {
                changePanelState(PanelState.EXPANDED)
                requestItemFocus = true
            }
        }
        .focusRequester(playlistFocusRequester)
        .fillMaxSize()
        .onSizeChanged { panelHeight = it.height.toFloat() }

    // The configure block reads the current anchors and maxHeight state each time the panel
    // applies its configuration.
    SlidingUpPanel(
        modifier = panelModifier,
        state = swipeAbleState,
        configure = { _ ->
            setExpandedFraction(anchors.first)
            setCollapsedFraction(anchors.second)
            setMaxHeight(maxHeight)
        }
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = dimensions.cornerRadius, topEnd = dimensions.cornerRadius))
                .background(colorResource(R.color.oasisInfoBackgroundColor))
                .noRippleClickable {
                    // Tapping the card only collapses an expanded panel. A tap while collapsed
                    // does nothing here.
                    if (swipeAbleState.currentValue == PanelState.EXPANDED) {
                        changePanelState(PanelState.COLLAPSED)
                    }
                }
                .onSizeChanged { contentHeight = it.height.toFloat() }
        ) {
            var arrowVisibility by remember { mutableFloatStateOf(0f) }
            var collapsedFraction by remember { mutableFloatStateOf(1f) }

            LaunchedEffect(swipeAbleState) {
                // Every change in progress is collected. from differing from to means the panel is
                // between anchors, and in that case it is reported as expanded.
                snapshotFlow { swipeAbleState.progress }.collect { swipeProgress ->
                    val isDragging = swipeProgress.from != swipeProgress.to
                    onExpandedChange(isDragging || swipeAbleState.targetValue == PanelState.EXPANDED)
                    if (isDragging) {
                        if (swipeProgress.from == PanelState.EXPANDED) {
                            // When dragging down from expanded at fraction 0.3, the arrow is at
                            // 0.7 and collapsedFraction is 0.3.
                            arrowVisibility = 1 - swipeProgress.fraction
                            collapsedFraction = swipeProgress.fraction
                        } else if (swipeProgress.from == PanelState.COLLAPSED) {
                            // When dragging up from collapsed at fraction 0.3, the arrow is at 0.3
                            // and collapsedFraction is 0.7.
                            arrowVisibility = swipeProgress.fraction
                            collapsedFraction = 1 - swipeProgress.fraction
                        }
                    } else {
                        // At rest the target decides: expanded gives arrow 1 and collapsedFraction
                        // 0, and collapsed gives 0 and 1.
                        arrowVisibility = when (swipeAbleState.targetValue) {
                            PanelState.EXPANDED -> 1f
                            PanelState.COLLAPSED -> 0f
                        }
                        collapsedFraction = 1f - arrowVisibility
                    }
                    // Callers receive 0 when fully expanded and 1 when fully collapsed.
                    onOffsetChange(collapsedFraction)
                }
            }

            // Scale and alpha share one value, so the arrow both shrinks and fades out as the
            // panel collapses.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(dimensions.iconSize)
                    .scale(arrowVisibility)
                    .alpha(arrowVisibility),
                tint = Color.Unspecified
            )

            val listModifier = Modifier.testTag("playlist")
            val contentPadding = PaddingValues(
                start = dimensions.spacing,
                end = dimensions.spacing,
                bottom = dimensions.spacing
            )

            if (!isTv) {
                // Keyed on the flag alone, so the scroll runs again only when autoScroll changes,
                // not when autoScrollIndex changes by itself.
                LaunchedEffect(autoScroll) {
                    if (autoScroll) {
                        playlistLazyState.animateScrollToItem(autoScrollIndex)
                    }
                }
                LazyRow(
                    modifier = listModifier,
                    state = playlistLazyState,
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spacing)
                ) {
                    // The selected highlight follows the playlist index from state, not touch
                    // focus.
                    itemsIndexed(controlsState.playlist) { index, resource ->
                        val isSelected = controlsState.playlistIndex == index
                        PlaylistItem(
                            Modifier.padding(
                                end = if (index == controlsState.playlist.size - 1) lastItemEndPadding else 0.dp
                            ),
                            PlaylistItemUiModel.fromContentResource(resource),
                            false,
                            false,
                            focused = isSelected,
                            onClick = {
                                changePanelState(PanelState.COLLAPSED)
                                onEvent(ControlsEvent.SelectPlaylistItem(index))
                            }
                        )
                    }
                }
            } else {
                TvLazyRow(
                    modifier = listModifier,
                    state = tvPlaylistLazyState,
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spacing)
                ) {
                    itemsIndexed(controlsState.playlist) { index, resource ->
                        // The remembered index wins over the current playlist index when restoring focus
                        val focusIndex = if (lastFocusedIndex != -1) lastFocusedIndex else controlsState.playlistIndex
                        // Only one item carries itemFocusRequester, so requesting it focuses the
                        // restored item or, with nothing remembered, the current playlist item.
                        val itemModifier = (if (focusIndex == index) Modifier.focusRequester(itemFocusRequester) else Modifier)
                            .onKeyEvent {
                                // Only key-down events on the item that holds focusedIndex act.
                                // Left and right move focus explicitly because the handler below
                                // consumes the event.
                                if (it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN && focusedIndex == index) {
                                    when (it.key) {
                                        Key.DirectionLeft -> focusManager.moveFocus(FocusDirection.Left)
                                        Key.DirectionRight -> focusManager.moveFocus(FocusDirection.Right)
                                        Key.DirectionUp -> changePanelState(PanelState.EXPANDED)
                                        // Down and Back collapse the panel, remember this item for
                                        // the return trip and hand focus to the outer TV
                                        // requester.
                                        Key.DirectionDown, Key.Back -> {
                                            changePanelState(PanelState.COLLAPSED)
                                            lastFocusedIndex = focusedIndex
                                            requestFocusSafely(tvFocusRequester)
                                        }
                                    }
                                }
                                // Returning true consumes every key event that reaches the item,
                                // including key-up and unlisted keys.
                                true
                            }
                            .onFocusChanged {
                                if (it.isFocused || it.hasFocus) {
                                    // When focus returns after a Down or Back, the remembered
                                    // index is adopted and then cleared, so the next focus change
                                    // tracks the actually focused item.
                                    if (lastFocusedIndex != -1) {
                                        focusedIndex = lastFocusedIndex
                                        lastFocusedIndex = -1
                                    } else {
                                        focusedIndex = index
                                    }
                                }
                            }
                        // The focused look follows focusedIndex, unlike the touch list, which
                        // highlights the playlist index. A click collapses the panel, selects the
                        // item and sends focus back to the TV requester.
                        PlaylistItem(
                            itemModifier,
                            PlaylistItemUiModel.fromContentResource(resource),
                            false,
                            false,
                            focused = focusedIndex == index,
                            onClick = {
                                changePanelState(PanelState.COLLAPSED)
                                onEvent(ControlsEvent.SelectPlaylistItem(index))
                                requestFocusSafely(tvFocusRequester)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Compose's requestFocus throws when the requester is not attached to any node. Here such a
 * failure is logged instead of crashing the key or click handler.
 */
private fun requestFocusSafely(requester: FocusRequester) {
    try {
        requester.requestFocus()
    } catch (e: Exception) {
        logError("Focus request has resulted in error: $e")
    }
}
