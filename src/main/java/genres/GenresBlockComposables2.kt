/*
 * Reusable composable lambdas, each kept in a JVM field, that draw one piece of a shimmer loading
 * skeleton. Each lambda is typed to the layout scope of the slot that takes it: row, lazy item,
 * box or column.
 */
package genres

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.widget.ShimmerTag
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.MobileTypography

@JvmField
val skeletonCardsLambda: @Composable RowScope.() -> Unit = {
    repeat(2) {
        // Draws exactly two shimmer tags next to each other in the receiving row.
        ShimmerTag()
    }
}

/**
 * Ignores the item index, so every lazy item in the loading list shows the same placeholder card.
 */
@JvmField
val placeholderRowLambda: @Composable LazyItemScope.(index: Int) -> Unit = {
    ProgramsBlocksState.Loading.PlaceholderCard()
}

/**
 * Differs from the info block filler only in using the secondary shimmer color instead of the
 * tertiary one.
 */
@JvmField
val fillerBlockCardLambda: @Composable BoxScope.() -> Unit = {
    ShimmerRectangle(
        modifier = Modifier.fillMaxWidth(),
        color = ShimmerDefaults.Colors.secondary,
    )
}

/**
 * Takes 60% of the column width, with a 4dp gap below. The short text lambda further down takes
 * 30% and uses the body style.
 */
@JvmField
val textLineLambda: @Composable ColumnScope.() -> Unit = {
    ShimmerText(
        modifier = Modifier.fillMaxWidth(0.6f).padding(bottom = 4.dp),
        textStyle = MobileTypography.title3.regular,
    )
}

@JvmField
val infoBlockCardLambda: @Composable BoxScope.() -> Unit = {
    ShimmerRectangle(
        modifier = Modifier.fillMaxWidth(),
        color = ShimmerDefaults.Colors.tertiary,
    )
}

@JvmField
val shortTextLambda: @Composable ColumnScope.() -> Unit = {
    ShimmerText(
        modifier = Modifier.fillMaxWidth(0.3f),
        textStyle = MobileTypography.body.regular,
    )
}
