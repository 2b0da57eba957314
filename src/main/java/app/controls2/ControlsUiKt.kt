/*
 * Places control rows over a transparent full-screen ConstraintLayout. The center row is tied to
 * all four parent edges, and the bottom row spans the width along the bottom. isPortrait picks
 * either a fixed-height top row or a padded start row. Each row's placement comes from a
 * constraint lambda in this package, and the two offset variants read their spacing from the
 * current LocalColors value.
 */
package app.controls2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.controls.LocalColors
import androidx.compose.ui.graphics.Color

@Composable
fun ControlsUi(
    modifier: Modifier = Modifier,
    topContent: @Composable RowScope.() -> Unit = {},
    startContent: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable RowScope.() -> Unit = {},
    bottomContent: @Composable RowScope.() -> Unit = {},
    isPortrait: Boolean = false
) {
    val appColors = LocalColors.current
    // The video shows through: the controls draw on a transparent background.
    ConstraintLayout(modifier = modifier.fillMaxSize().background(Color.Transparent)) {
        // Both topRef and startRef are created, but only one of them gets constrained per
        // composition, depending on isPortrait.
        val (topRef, startRef, centerRef, bottomRef) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(ref = centerRef, constrainBlock = FillConstraints.applyConstraints)
        ) {
            centerContent()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(ref = bottomRef, constrainBlock = PartialConstraints.applyConstraints)
        ) {
            bottomContent()
        }
        // Landscape shows topContent and portrait shows startContent; the other lambda is not
        // invoked in that composition.
        if (!isPortrait) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = appColors.mediumSpacing)
                    .height(appColors.touchTargetSize)
                    .constrainAs(
                        ref = topRef,
                        constrainBlock = remember(appColors) { EndOffsetConstraints(appColors).applyConstraints }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                topContent()
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = appColors.contentPadding)
                    .constrainAs(
                        ref = startRef,
                        constrainBlock = remember(appColors) { StartOffsetConstraints(appColors).applyConstraints }
                    ),
                horizontalArrangement = Arrangement.Start
            ) {
                startContent()
            }
        }
    }
}

/**
 * Reads LocalDensity, so it can only run during composition; for example, 48 px at density 2.0
 * gives 24 dp.
 */
@Composable
fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }
