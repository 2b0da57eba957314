/*
 * Lays out a player's control overlay as a full-width constraint layout, with a timeline row
 * pinned to the bottom and the other controls stacked above it. The isLive flag picks the variant.
 * When it is false, the bottom controls sit at the start and a middle-controls box sits at the
 * end. When it is true, the bottom controls move to the end and a TV action bar replaces the
 * middle box, anchored at the timeline's start. All spacing comes from the current
 * BreakPointDimensions value.
 */
package app.live.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import actionbar.ActionBarUiState
import app.tv.ui.TvControlKind
import app.tv.ui.TvActionBar
import app.controls.LocalColors as BreakPointDimensions

/**
 * marginScale lifts the whole stack off the parent's bottom, because every other row is anchored
 * above the timeline row. The default focus requesters are remembered so they survive
 * recomposition.
 */
@Composable
fun LiveControls(
    topControls: @Composable RowScope.() -> Unit = {},
    bottomControls: @Composable RowScope.() -> Unit = {},
    middleControls: @Composable BoxScope.() -> Unit = {},
    marginScale: Dp = 0.dp,
    controlsState: ActionBarUiState = ActionBarUiState(),
    onActionBarEvent: (ActionBarState) -> Unit = {},
    focusRequesterStart: FocusRequester = remember { FocusRequester() },
    focusRequesterEnd: FocusRequester = remember { FocusRequester() },
    onTvControl: (TvControlKind) -> Unit = {},
    onBackPressed: () -> Unit = {},
    isLive: Boolean = false,
) {
    val dimensions = BreakPointDimensions.current
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // Both middleRef and tvControlsRef are created, but only one of them is used in each
        // composition.
        val (topRef, middleRef, bottomRef, tvControlsRef) = createRefs()

        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(
                    start = if (!isLive) dimensions.outerSpacing else 0.dp,
                    end = if (isLive) dimensions.outerSpacing else 0.dp,
                    bottom = dimensions.bottomSpacing,
                )
                .constrainAs(bottomRef) {
                    // Non-live controls align to the parent's start and live ones to its end, and
                    // the padding above follows the same side, so it always sits on the outer
                    // edge.
                    if (!isLive)
                        start.linkTo(parent.start)
                    else
                        end.linkTo(parent.end)
                    // Stacks this row directly above the timeline row.
                    bottom.linkTo(topRef.top)
                },
        ) {
            bottomControls()
        }

        // With outerSpacing 48.dp and iconSize 24.dp this gives 48 - 28.008 = 19.992.dp. Compose
        // padding rejects negative values, so iconSize * 1.167 must not exceed outerSpacing.
        val timelinePadding = dimensions.outerSpacing - dimensions.iconSize * 1.167f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = timelinePadding,
                    end = timelinePadding,
                    bottom = dimensionResource(R.dimen.oasisTimelineMarginBottom),
                )
                .height(dimensions.outerSpacing)
                .constrainAs(topRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // This is the only link to the parent's bottom, so marginScale moves the whole
                    // layout.
                    bottom.linkTo(parent.bottom, margin = marginScale)
                },
        ) {
            topControls()
        }

        // Live playback shows the TV action bar in place of the middle controls.
        if (!isLive)
            Box(
                modifier = Modifier
                    .padding(bottom = dimensions.bottomSpacing, end = dimensions.endSpacing)
                    .constrainAs(middleRef) {
                        // Pins the middle controls to the end, just above the timeline.
                        end.linkTo(parent.end)
                        bottom.linkTo(topRef.top)
                    },
            ) {
                middleControls()
            }
        else
            TvActionBar(
                Modifier.constrainAs(tvControlsRef) {
                    // Left-aligns the TV action bar with the timeline row rather than with the
                    // parent.
                    start.linkTo(topRef.start)
                    bottom.linkTo(topRef.top)
                },
                controlsState,
                onActionBarEvent,
                focusRequesterStart,
                focusRequesterEnd,
                onTvControl,
                onBackPressed,
                false
            )
    }
}
