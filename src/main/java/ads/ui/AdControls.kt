package ads.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.controls.LocalColors

/**
 * Ad overlay controls: a full-width row at the top, with a start-aligned row
 * and an end-aligned box placed below it.
 *
 *  @param fillContent is the content of the full-width top row
 *  @param startContent is the content aligned to the start, below the top row
 *  @param endContent is the content aligned to the end, below the top row
 */
@Composable
fun AdControls(
    fillContent: @Composable RowScope.() -> Unit = {},
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable BoxScope.() -> Unit = {},
) {
    // Spacing values for all three slots are read from this one local.
    val dimens = LocalColors.current
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    ConstraintLayout(modifier = modifier) {
        // Refs exist before any constraint is set, so the start and end slots can link to fillRef
        // even though the fill row is declared after them.
        val (fillRef, endTopRef, startTopRef) = createRefs()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = dimens.contentPadding, bottom = dimens.tinySpacing)
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(startTopRef) {
                    start.linkTo(parent.start)
                    // The fill row's bottom padding is part of its bounds, so this top edge sits
                    // below that gap.
                    top.linkTo(fillRef.bottom)
                }) {
            startContent()
        }

        // Inset for both sides of the fill row, e.g. contentPadding 16.dp gives 9.dp. Padding
        // cannot be negative, so contentPadding must be at least 7.dp.
        val h = (dimens.contentPadding - 7.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = h, end = h, bottom = dimens.labelSpacing)
                .fillMaxWidth()
                .height(dimens.contentPadding)
                .constrainAs(fillRef, FillConstraint)
        ) {
            fillContent()
        }

        // Without propagateMinConstraints, endContent is measured at its own size.
        Box(
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
            modifier = Modifier
                .padding(end = dimens.mediumSpacing, bottom = dimens.tinySpacing)
                .constrainAs(endTopRef) {
                    end.linkTo(parent.end)
                    top.linkTo(fillRef.bottom)
                },
        ) {
            endContent()
        }
    }
}
