/*
 * Lays out an ad overlay with five slots, each supplied as a composable lambda: a background, a
 * top-left item, a center row and two bottom-corner items. MobileAdsUi reads isPlayer2Tablet and
 * passes the same five slots, unchanged and in the same order, to one of two private layouts. Both
 * layouts stack their children in one full-width Box: the background first, then top-left, center,
 * bottom-left and bottom-right. The two layouts differ only in where the center row sits and how
 * much padding surrounds the bottom corners.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.cutout.Corner
import ui.cutout.displayCutoutSpacer

/**
 * Each slot defaults to a fixed-size Placeholder: 120 by 20 dp for top-left and 360 by 120 dp for
 * the center and bottom slots. The background defaults to a full-size Placeholder tinted red at
 * 30% alpha, so a call with no arguments outlines every region.
 */
@Composable
fun MobileAdsUi(
    topLeft: @Composable BoxScope.() -> Unit = {
        Placeholder(modifier = Modifier.Companion.width(width = 120.dp)
            .height(height = 20.dp))
    },
    center: @Composable RowScope.() -> Unit = {
        Placeholder(modifier = Modifier.Companion.width(width = 360.dp)
            .height(height = 120.dp))
    },
    bottomLeft: @Composable BoxScope.() -> Unit = {
        Placeholder(modifier = Modifier.Companion.width(width = 360.dp)
            .height(height = 120.dp))
    },
    bottomRight: @Composable BoxScope.() -> Unit = {
        Placeholder(modifier = Modifier.Companion.width(width = 360.dp)
            .height(height = 120.dp))
    },
    background: @Composable BoxScope.() -> Unit = {
        Placeholder(modifier = Modifier.Companion.fillMaxSize().background(color = Color.Companion.Red.copy(alpha = 0.30000001f)))
    },
) {
    // The slots are passed by position, and four of them share the BoxScope type. Reordering the
    // parameters of either private layout would still compile but would silently swap which
    // content lands in which corner.
    if (isPlayer2Tablet) {
        TabletsAdsUi(
            topLeft,
            center,
            bottomLeft,
            bottomRight,
            background
        )
    } else {
        PhoneAdsUi(
            topLeft,
            center,
            bottomLeft,
            bottomRight,
            background
        )
    }
}

@Composable
private fun PhoneAdsUi(
    topLeft: @Composable BoxScope.() -> Unit,
    center: @Composable RowScope.() -> Unit,
    bottomLeft: @Composable BoxScope.() -> Unit,
    bottomRight: @Composable BoxScope.() -> Unit,
    background: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = Modifier.Companion.fillMaxWidth(), contentAlignment = Alignment.Companion.TopStart) {
        // Box draws its children in call order, so invoking the background first keeps it beneath
        // every other slot.
        background.invoke(this)

        // This Box has no align modifier, so it takes the parent's TopStart content alignment.
        // Only the top-left corner is handed to displayCutoutSpacer.
        Box(
            modifier = Modifier.Companion.displayCutoutSpacer(cutoutSpacers = setOf(Corner.TopLeft)),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            topLeft.invoke(this)
        }

        // On phones the center row is centered both ways in the outer Box.
        Row(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            center.invoke(this)
        }

        // Modifier order matters here: align places the box, displayCutoutSpacer for the
        // bottom-left corner comes next, and the 20 dp padding on every side is applied after the
        // spacer.
        Box(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.BottomStart)
                .displayCutoutSpacer(cutoutSpacers = setOf(Corner.BottomLeft))
                .padding(all = 20.dp),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            bottomLeft.invoke(this)
        }

        Box(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.BottomEnd)
                .displayCutoutSpacer(cutoutSpacers = setOf(Corner.BottomRight))
                .padding(all = 20.dp),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            bottomRight.invoke(this)
        }
    }
}

@Composable
private fun TabletsAdsUi(
    topLeft: @Composable BoxScope.() -> Unit,
    center: @Composable RowScope.() -> Unit,
    bottomLeft: @Composable BoxScope.() -> Unit,
    bottomRight: @Composable BoxScope.() -> Unit,
    background: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = Modifier.Companion.fillMaxWidth(), contentAlignment = Alignment.Companion.TopStart) {
        background.invoke(this)

        Box(
            modifier = Modifier.Companion.displayCutoutSpacer(cutoutSpacers = setOf(Corner.TopLeft)),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            topLeft.invoke(this)
        }

        // On tablets the center row moves to the bottom edge instead, lifted by 40 dp of bottom
        // padding.
        Row(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.BottomCenter)
                .padding(bottom = 40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            center.invoke(this)
        }

        // Tablet corner boxes use 40 dp side padding and 46 dp bottom padding, with no top
        // padding. The bottom of a corner box therefore sits 6 dp higher than the bottom of the
        // center row.
        Box(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.BottomStart)
                .displayCutoutSpacer(cutoutSpacers = setOf(Corner.BottomLeft))
                .padding(
                    start = 40.dp,
                    bottom = 46.dp
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            bottomLeft.invoke(this)
        }

        // This box mirrors the bottom-left box with end padding in place of start padding. Its
        // content still aligns to TopStart within its own padded area.
        Box(
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.BottomEnd)
                .displayCutoutSpacer(cutoutSpacers = setOf(Corner.BottomRight))
                .padding(
                    end = 40.dp,
                    bottom = 46.dp
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            bottomRight.invoke(this)
        }
    }
}
