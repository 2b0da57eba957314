/*
 * Draws a full-screen black error screen with a close button in the top-left corner, kept clear of
 * any display cutout, and a centred ConstraintLayout that stacks three caller-supplied slots
 * vertically. The first slot sits at a vertical bias, the second hangs below it, and the third
 * follows the second, with its placement chosen by device class. paddedForDevice sets the stack's
 * horizontal padding from the device class and orientation.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ui.cutout.Corner
import ui.cutout.displayCutoutSpacer

/**
 * onAction is wired only to the close button. All three slot lambdas default to empty, so a call
 * with no arguments shows just the button on black.
 */
@Composable
fun showErrorContent(
    errorContent: @Composable BoxScope.() -> Unit = {},
    errorAction: @Composable ColumnScope.() -> Unit = {},
    scopedError: @Composable ColumnScope.() -> Unit = {},
    isTablet: Boolean = false,
    isLandscape: Boolean = false,
    onAction: () -> Unit = { /* no-op default */ }
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // It is declared first, so later Box children draw above it wherever they overlap.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .displayCutoutSpacer(setOf(Corner.TopLeft)),
            onClick = onAction,
            inverted = false
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
                .paddedForDevice(isTablet, isLandscape)
        ) {
            val (actionsRef, contentRef, messageRef) = createRefs()

            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    // Places the content at 30% of the free vertical space from the top on tablets
                    // and 20% otherwise.
                    linkTo(parent.top, parent.bottom, bias = if (isTablet) 0.3f else 0.2f)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                errorContent()
            }

            Column(
                modifier = Modifier.constrainAs(messageRef) {
                    // Hangs 38dp below the content on every device, and its children are 30dp
                    // apart.
                    top.linkTo(contentRef.bottom, margin = 38.dp)
                },
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                errorAction()
            }

            Column(
                modifier = Modifier.constrainAs(actionsRef) {
                    // Tablets get a fixed 50dp gap. Phones are placed 20% of the way through the
                    // space between the message and the parent bottom.
                    if (isTablet) {
                        top.linkTo(messageRef.bottom, margin = 50.dp)
                    } else {
                        linkTo(messageRef.bottom, parent.bottom, bias = 0.2f)
                    }
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                scopedError()
            }
        }
    }
}

// Horizontal padding depends on device class and orientation.
private fun Modifier.paddedForDevice(isTablet: Boolean, isLandscape: Boolean): Modifier {
    // For example, a landscape tablet takes 228dp on each side, 456dp in all, while a portrait
    // phone falls through to 20dp.
    val horizontalPadding = when {
        isLandscape && isTablet -> 228.dp
        !isLandscape && isTablet -> 100.dp
        isLandscape && !isTablet -> 40.dp
        else -> 20.dp
    }
    // Appended with then, so the padding comes after fillMaxHeight and align in the chain built
    // for the ConstraintLayout.
    return this then padding(horizontal = horizontalPadding)
}
