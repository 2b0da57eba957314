/*
 * Renders the body of a cast controller for on-demand and channel playback. Each instance picks a
 * compact or full arrangement from its layoutMode and then draws any bottom sheet published on a
 * StateFlow. For on-demand playback, a vertical drag or a tap resizes the body between a fixed
 * compact height and the tallest minimum height the parent has offered. A mode switch is reported
 * through onLayoutChange rather than by changing layoutMode. The drag height, the learned full
 * height and the animate flag are Compose state shared by the layout modifier, the gesture handler
 * and the composed children, while channel playback has no resizing.
 */
package app.chromecast.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chromecast.ondemand.ChromecastChannelContentCompactLayout
import chromecast.ondemand.ChromecastOnDemandContentCompactLayout
import chromecast.ondemand.ChromecastOnDemandContentFullLayout
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.dpToPx
import de.ixviren.mobile.ui.chromecast.R
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.BottomSheetContent
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.max

/**
 * Defines the content part of the Chromecast controller view.
 */
sealed interface ChromecastContentLayout : ComposableContent {

    /**
     * Layout for onDemand Chromecast.
     *
     * @param layoutMode Configuration flags for top down rendering of content.
     * @param appBar Top app bar for expanded layout.
     * @param mediaImage Container responsible for displaying vod image.
     * @param mediaTitles Container responsible for displaying Movie / Series title &
     * additional information like episode name.
     * @param playbackControls Container for all actions that can be performed by the user
     * via UI.
     * @param playbackProgressIndicator Container providing information which part
     * of asset is currently playing and provides way adjusting playback position.
     *
     */
    data class OnDemandContent internal constructor(
        private val layoutMode: PlaybackLayout,
        private val appBar: AppBar,
        private val mediaImage: ChromecastMediaImage.VodImage,
        private val mediaTitles: ChromecastMediaTitles,
        private val mediaVibrantColor: Color,
        private val playbackControls: ChromecastPlaybackControlsLayout.OnDemandPlaybackControlsLayout,
        private val playbackProgressIndicator: ChromecastProgressIndicator.VodIndicator,
        private val sheetState: StateFlow<BottomSheetContent?>,
        private val onLayoutChange: (Boolean) -> Unit,
    ) : ChromecastContentLayout {

        /**
         * Keeps a target height in pixels that drags shift directly and taps set to the full
         * height. The rendered height is either that target or an animated value chasing it,
         * clamped differently per mode.
         */
        @Composable
        override fun Content(modifier: Modifier) {
            // Collected with lifecycle awareness; a non-null value is drawn as a sheet after the
            // layout.
            val sheet by sheetState.collectAsStateWithLifecycle()
            val density = LocalDensity.current
            // Pixel height of the compact layout, read from a dimension resource; it is the lower
            // bound of every rendered height.
            val compactHeight =
                with(density) {
                    dimensionResource(R.dimen.chromecast_compact_controller_height).toPx()
                }
            // Full-mode height in pixels. It starts at compactHeight and is raised by the layout
            // modifier below to the largest positive minimum height the parent constrains with;
            // nothing lowers it.
            var animatedHeight by remember { mutableFloatStateOf(compactHeight) }
            // Distance in pixels that a released drag must move beyond the resting height of the
            // current mode to switch modes.
            val animatedResizableElementHeight = dpToPx(200.dp)
            // Recreated whenever layoutMode or animatedHeight changes, so any drag offset is
            // discarded. The target then restarts at that mode's resting height: compactHeight in
            // COMPACT, animatedHeight in FULL.
            val targetHeightForCurrentLayoutMode = remember(
                layoutMode,
                animatedHeight,
            ) {
                mutableFloatStateOf(
                    when (layoutMode) {
                        PlaybackLayout.COMPACT -> compactHeight
                        PlaybackLayout.FULL -> animatedHeight
                    },
                )
            }
            // Set true only by a tap. Drags reset it so the height follows the finger without
            // easing.
            var isHeightAnimating by remember { mutableStateOf(false) }
            // Eases from the previous target value to the current one whenever the target state
            // changes.
            val animatedHeightChange by animateFloatAsState(
                targetValue = targetHeightForCurrentLayoutMode.floatValue,
                label = "chromecast_click_animation",
            )

            // Animated value while a tap-triggered resize is active, otherwise the raw target.
            var currentHeight =
                if (isHeightAnimating) animatedHeightChange else targetHeightForCurrentLayoutMode.floatValue
            // Layout pass that only records the parent's minimum height. The child is measured
            // with unchanged constraints and placed at the origin, so its size and position are
            // unaffected.
            val measuredModifier = modifier.layout { measurable, constraints ->
                if (constraints.minHeight > 0) {
                    // Because animatedHeight is read during composition, raising it here
                    // recomposes and rebuilds the target state. max keeps later passes from
                    // lowering it. Example: minHeight 1800 with animatedHeight 300 gives 1800, and
                    // a later minHeight of 0 is skipped by the guard.
                    animatedHeight = max(constraints.minHeight.toFloat(), animatedHeight)
                }
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            val dragHandlerObject = PointerInputEventHandler {
                this.detectVerticalDragGestures(
                    onDragEnd = {
                        when (layoutMode) {
                            PlaybackLayout.COMPACT -> {
                                // Dragging up enlarges the target, so expansion needs the target
                                // to exceed compactHeight by more than the threshold. Example:
                                // with compactHeight 300 px and a threshold of 600 px, releasing
                                // at 1000 px reports full mode, while releasing at 800 px resets
                                // to 300.
                                if (targetHeightForCurrentLayoutMode.floatValue > compactHeight + animatedResizableElementHeight) {
                                    onLayoutChange(true)
                                    // The target becomes the full resting height. After a drag
                                    // isHeightAnimating is false, so the displayed height takes
                                    // this value directly.
                                    targetHeightForCurrentLayoutMode.floatValue = animatedHeight
                                } else {
                                    // Below the threshold the compact layout returns to its
                                    // resting height.
                                    targetHeightForCurrentLayoutMode.floatValue = compactHeight
                                }
                            }

                            PlaybackLayout.FULL -> {
                                // Collapse mirrors expansion: the target must fall more than the
                                // threshold below animatedHeight. Example: with animatedHeight
                                // 1800 and a threshold of 600, releasing at 1100 collapses, while
                                // releasing at 1300 returns to 1800.
                                if (targetHeightForCurrentLayoutMode.floatValue < animatedHeight - animatedResizableElementHeight) {
                                    onLayoutChange(false)
                                    // The target drops to the compact resting height together with
                                    // the request to leave full mode.
                                    targetHeightForCurrentLayoutMode.floatValue = compactHeight
                                } else {
                                    targetHeightForCurrentLayoutMode.floatValue = animatedHeight
                                }
                            }
                        }
                    },
                ) { change, dragAmount ->
                    change.consume()
                    // Any drag cancels a tap-started animation, so the next frame uses the raw
                    // target.
                    isHeightAnimating = false
                    // dragAmount is negative when moving up, so subtracting grows the height on
                    // upward drags and shrinks it on downward ones. No bounds apply here; clamping
                    // happens where the height is applied.
                    targetHeightForCurrentLayoutMode.floatValue -= dragAmount
                }
            }
            // pointerInput is keyed on layoutMode and the handler, so the detector restarts with
            // the mode its release logic compares against.
            BoxWithConstraints(
                modifier = measuredModifier.pointerInput(
                    layoutMode,
                    dragHandlerObject,
                ),
            ) {
                // Both branches read the same height state; only the clamp, the tap handling and
                // the child slots differ.
                when (layoutMode) {
                    PlaybackLayout.COMPACT ->
                        ChromecastOnDemandContentCompactLayout(
                            modifier = Modifier
                                .height(
                                    with(density) {
                                        // Compact mode has only a lower bound, so an upward drag
                                        // can grow the compact layout freely before the release
                                        // decides the mode.
                                        currentHeight.coerceAtLeast(compactHeight).toDp()
                                    },
                                )
                                .clickable(
                                    onClick = {
                                        isHeightAnimating = true
                                        targetHeightForCurrentLayoutMode.floatValue = animatedHeight
                                        onLayoutChange(true)
                                    },
                                ),
                            imageContent = {
                                mediaImage.ComposeContent()
                            },
                            titleContent = {
                                mediaTitles.ComposeContent()
                            },
                            playbackControlsContent = {
                                playbackControls.ComposeContent()
                            },
                            progressIndicatorContent = {
                                playbackProgressIndicator.ComposeContent()
                            },
                            mediaVibrantColor = mediaVibrantColor,
                        )

                    PlaybackLayout.FULL ->
                        ChromecastOnDemandContentFullLayout(
                            modifier = Modifier
                                .height(
                                    with(density) {
                                        // Clamped between both resting heights. animatedHeight
                                        // starts at compactHeight and is only ever raised.
                                        currentHeight.coerceIn(
                                            compactHeight,
                                            animatedHeight,
                                        ).toDp()
                                    },
                                ),
                            appbarContent = {
                                appBar.ComposeContent()
                            },
                            imageContent = {
                                mediaImage.ComposeContent()
                            },
                            titleContent = {
                                mediaTitles.ComposeContent()
                            },
                            playbackControlsContent = {
                                playbackControls.ComposeContent()
                            },
                            progressIndicatorContent = {
                                playbackProgressIndicator.ComposeContent()
                            },
                        )
                }
            }
            // Drawn only while the flow holds a sheet, with a fresh Modifier rather than the
            // caller's.
            sheet?.Sheet(Modifier)
        }
    }

    /**
     * code for Live Chromecast.
     *
     * @param layoutMode Configuration flags for top down rendering of content.
     * @param mediaImage Container responsible for displaying channel logo.
     * @param mediaTitles Container responsible for displaying channel name &
     * additional information like program name.
     * @param playbackControls Container for all actions that can be performed by the user
     * via UI.
     * @param playbackProgressIndicator Container providing information which part
     * of asset is currently playing and provides way adjusting playback position.
     *
     */

    data class ChannelContent internal constructor(
        private val layoutMode: PlaybackLayout,
        private val mediaImage: ChromecastMediaImage.ChannelLogo,
        private val mediaTitles: ChromecastMediaTitles,
        private val mediaVibrantColor: Color,
        private val playbackControls: ChromecastPlaybackControlsLayout.ChannelPlaybackControlsLayout,
        private val playbackProgressIndicator: ChromecastProgressIndicator,
        private val sheetState: StateFlow<BottomSheetContent?>,
    ) : ChromecastContentLayout {

        /**
         * Static layout with no drag or tap handling. The caller's modifier goes straight to the
         * compact layout.
         */
        @Composable
        override fun Content(modifier: Modifier) {
            val sheet by sheetState.collectAsStateWithLifecycle()
            when (layoutMode) {
                PlaybackLayout.COMPACT ->
                    ChromecastChannelContentCompactLayout(
                        modifier = modifier,
                        imageContent = {
                            mediaImage.ComposeContent()
                        },
                        titleContent = {
                            mediaTitles.ComposeContent()
                        },
                        playbackControlsContent = {
                            playbackControls.ComposeContent()
                        },
                        progressIndicatorContent = {
                            playbackProgressIndicator.ComposeContent()
                        },
                        mediaVibrantColor = mediaVibrantColor,
                    )

                // Full mode renders no channel content, only the sheet below if one is present.
                PlaybackLayout.FULL -> Unit
            }
            // Same sheet handling as the on-demand layout: drawn after the content whenever the
            // flow holds a value.
            sheet?.Sheet(Modifier)
        }
    }
}
