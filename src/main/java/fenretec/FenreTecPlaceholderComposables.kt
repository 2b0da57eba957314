/*
 * Holds the shimmer composable lambdas that draw loading placeholders for the Top10 live block
 * before real cards exist. Each lambda is stored as a val on a singleton object, so the same
 * instances are reused on every recomposition instead of being rebuilt. rowLambda hands each
 * lazy-list index to FenreTecCardPlaceholder. The card, tag, text and content lambdas each fill
 * the scope they are given. previewLambda passes 10 to FenreTecPlaceholderBlockUiModel and draws
 * its Content.
 */
package fenretec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.foundation.ui.Shimmer
import de.ixviren.mobile.ui.widget.ShimmerTag

/**
 * Composable lambdas for the Top10 live placeholder block.
 */
internal object FenreTecPlaceholderComposables {

    /**
     * Receives the lazy item index and passes it unchanged to FenreTecCardPlaceholder.
     */
    val rowLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        FenreTecCardPlaceholder(index)
    }

    /**
     * Fills the whole enclosing box with a tertiary shimmer rectangle.
     */
    val cardLambda: @Composable BoxScope.() -> Unit = {
        // Background image shimmer
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.tertiary,
        )
    }

    /**
     * Always draws exactly two tag shimmers into the caller's row; the count is fixed and not tied
     * to any item's markings.
     */
    val repeatLambda: @Composable RowScope.() -> Unit = {
        repeat(2) {
            ShimmerTag()
        }
    }

    /**
     * A fixed 80 by 16 dp primary shimmer whose size doesn't follow the surrounding box.
     */
    val textLambda: @Composable BoxScope.() -> Unit =
        {
            Shimmer(
                modifier =
                    Modifier
                        .size(width = 80.dp, height = 16.dp),
                color = ShimmerDefaults.Colors.primary,
            )
        }

    /**
     * Box children stack in declaration order, so the secondary background rectangle is drawn
     * first and the padded row of logo and text sits on top of it, centered vertically with 12 dp
     * gaps.
     */
    val contentLambda: @Composable BoxScope.() -> Unit = {
        // Background image shimmer
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.secondary,
        )

        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(LiveCardDimensions.padding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Logo shimmer
            Shimmer(
                modifier = Modifier.size(LiveCardDimensions.logoSize),
                color = ShimmerDefaults.Colors.primary,
            )

            // The title and duration bars take 70% and 40% of the column width, with 8 dp between
            // them.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Title shimmer
                ShimmerText(
                    textStyle = MobileTypography.title3.regular,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    color = ShimmerDefaults.Colors.primary,
                )
                // Duration shimmer
                ShimmerText(
                    textStyle = MobileTypography.body.small,
                    modifier = Modifier.fillMaxWidth(0.4f),
                    color = ShimmerDefaults.Colors.primary,
                )
            }
        }
    }

    /**
     * Used for previews only.
     */
    val previewLambda: @Composable () -> Unit = {
        FenreTecPlaceholderBlockUiModel(10).Content()
    }
}
