/*
 * Builds a TV player overlay in a full-width ConstraintLayout around a bottom row holding the
 * title and meta slot, with every other slot pinned directly above that row. When controlsEnabled
 * is false, the seek slot stretches from the start edge to a navigation box at the end. When it is
 * true, the navigation box is left out, the seek row wraps its content at the end, and TvActionBar
 * appears at the start unless controlsVisible is true. The action bar's state changes, control
 * events and back requests go straight to the caller's callbacks.
 */
package braritix

import androidx.compose.foundation.focusable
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import actionbar.ActionBarUiState as ControlsUiState
import app.controls.LocalColors
import app.tv.ui.TvActionBar
import app.tv.ui.TvControlKind

@Composable
fun BrariTixContent(
    titleAndMetaContent: @Composable RowScope.() -> Unit = {},
    progressBarSeekContent: @Composable RowScope.() -> Unit = {},
    topButtonRowContent: @Composable RowScope.() -> Unit = {},
    mainNavigationRowContent: @Composable BoxScope.() -> Unit = {},
    contentGroupSpacingDp: Dp = 0.dp,
    onActionBarStateChanged: (ActionBarState) -> Unit = {},
    controlsUiState: ControlsUiState = ControlsUiState(),
    primaryFocusRequester: FocusRequester = remember { FocusRequester() },
    secondaryFocusRequester: FocusRequester = remember { FocusRequester() },
    onControlTriggered: (TvControlKind) -> Unit = {},
    onBackRequested: () -> Unit = {},
    controlsVisible: Boolean = false,
    controlsEnabled: Boolean = false
) {
    // Every padding, height and size below comes from this composition local, so the layout
    // follows whatever LocalColors provides.
    val fallbackScale = LocalColors.current
    ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // boxRef is only placed when controlsEnabled is false, which is also the only branch whose
        // row links to it. actionBarRef is only placed when controls are enabled but not visible.
        val (bottomRowRef, boxRef, upperRowRef, startRowRef, actionBarRef) = createRefs()
        if (!controlsEnabled) {
            Row(
                modifier = Modifier
                    .padding(start = fallbackScale.horizontalPadding, bottom = fallbackScale.bottomPadding)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(upperRowRef) {
                        start.linkTo(parent.start)
                        end.linkTo(boxRef.start)
                        bottom.linkTo(bottomRowRef.top)
                        // fillToConstraints overrides fillMaxWidth, so the seek row spans exactly
                        // from the parent start to the navigation box's start.
                        width = Dimension.fillToConstraints
                    }
            ) {
                progressBarSeekContent()
            }
        } else {
            // Here the seek row is kept out of focus traversal and sized to its content,
            // right-aligned with the bottom row's end.
            Row(
                modifier = Modifier
                    .focusable(false)
                    .padding(end = fallbackScale.horizontalPadding, bottom = fallbackScale.bottomPadding)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .constrainAs(upperRowRef) {
                        end.linkTo(bottomRowRef.end)
                        bottom.linkTo(bottomRowRef.top)
                    }
            ) {
                progressBarSeekContent()
            }
            // The trailing false is passed positionally as TvActionBar's last argument.
            if (!controlsVisible) {
                TvActionBar(
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .constrainAs(actionBarRef) {
                            start.linkTo(bottomRowRef.start)
                            bottom.linkTo(bottomRowRef.top)
                        },
                    controlsUiState,
                    onActionBarStateChanged,
                    primaryFocusRequester,
                    secondaryFocusRequester,
                    onControlTriggered,
                    onBackRequested,
                    false
                )
            }
        }

        // Pulls the bottom row outwards so that its buttons line up with the rows above
        val bottomRowPadding = fallbackScale.horizontalPadding - fallbackScale.buttonSize * 1.167f
        // Example: with horizontalPadding 48dp and buttonSize 24dp, each side gets 48 − 28.008 =
        // 19.992dp. buttonSize × 1.167 must not exceed horizontalPadding, because padding rejects
        // negative values. The row's height is also horizontalPadding.
        Row(
            modifier = Modifier
                .padding(
                    start = bottomRowPadding,
                    end = bottomRowPadding,
                    bottom = fallbackScale.progressBottomPadding
                )
                .fillMaxWidth()
                .height(fallbackScale.horizontalPadding)
                .constrainAs(bottomRowRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // All other slots hang off this row's top, so this margin lifts the whole
                    // stack above the parent's bottom edge.
                    bottom.linkTo(parent.bottom, margin = contentGroupSpacingDp)
                }
        ) {
            titleAndMetaContent()
        }

        if (!controlsEnabled) {
            // Wrapping the box to its content makes the navigation content's width decide where
            // the stretched seek row ends.
            Box(
                modifier = Modifier
                    .padding(end = fallbackScale.endPadding, bottom = fallbackScale.bottomPadding)
                    .constrainAs(boxRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomRowRef.top)
                        width = Dimension.wrapContent
                    }
            ) {
                mainNavigationRowContent()
            }
        }

        // This row is composed in both modes. With controls enabled, it shares the bottom row's
        // top line with the action bar, which starts at the bottom row's padded start.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(startRowRef) {
                    start.linkTo(parent.start)
                    bottom.linkTo(bottomRowRef.top)
                }
        ) {
            topButtonRowContent()
        }
    }
}
