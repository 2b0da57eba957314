/*
 * Stores composable lambdas as values in one object, each drawing a shimmer loading shape: a list
 * row showing a placeholder card, a full-size rectangle, short and two-line text bars, and a
 * fixed-size tag. Because they are vals in an object, each is created once, and callers get the
 * same lambda instance on every access.
 */
package app.editorial.solretra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.widget.ShimmerTag

internal object SolreTraPlaceholderComposables {

/**
 * Draws nothing in the BoxScope it receives.
 */
private val emptyRowLambda: @Composable (BoxScope) -> Unit = { }

/**
 * Ignores both the item scope and the Int, so every row shows the same card whatever its index.
 */
val rowItemLambda: @Composable (LazyItemScope, Int) -> Unit = { _, _ ->
    SolreTraPlaceholderCard()
}

val dividerLambda: @Composable (BoxScope) -> Unit = { _ ->
    ShimmerRectangle(modifier = Modifier.fillMaxSize(), ShimmerDefaults.Colors.primary)
}

/**
 * Fills half of the width it is given, e.g. 180 dp of a 360 dp slot.
 */
val halfBarLambda: @Composable (BoxScope) -> Unit = { _ ->
    ShimmerText(
        modifier = Modifier.fillMaxWidth(0.5f),
        textStyle = MobileTypography.caption2.small,
    )
}

val cardLinesLambda: @Composable (BoxScope) -> Unit = { _ ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MobileSpacings.oneAndHalf),
        horizontalAlignment = Alignment.Start,
    ) {
        // The two lines take 80% and then 70% of the column width, e.g. 288 dp and 252 dp of 360
        // dp, so they end at different points.
        ShimmerText(
            modifier = Modifier.fillMaxWidth(0.8f),
            textStyle = MobileTypography.body.regular,
        )
        ShimmerText(
            modifier = Modifier.fillMaxWidth(0.7f),
            textStyle = MobileTypography.body.regular,
        )
    }
}

/**
 * Fixed at 120 by 44 dp whatever the size of the slot.
 */
val buttonLambda: @Composable (BoxScope) -> Unit = { _ ->
    ShimmerTag(modifier = Modifier.width(120.dp).height(44.dp))
}

// Preview content: a placeholder block built with its default arguments.
private val previewLambda: @Composable () -> Unit = { SolreTraPlaceholderBlock().Content(Modifier) }
}
