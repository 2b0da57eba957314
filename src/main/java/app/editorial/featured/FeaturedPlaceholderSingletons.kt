/*
 * Holds the shimmer slot contents for the featured placeholder card as lambda values of one
 * singleton object. They are created once and shared by every card that reads them. Each lambda
 * draws only shimmer shapes sized to stand in for part of the card, and
 * FeaturedPlaceholderBlockUiModel passes them into FeaturedCard's slots; emptyContentLambda goes
 * the other way and builds that block.
 */
package app.editorial.featured

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import app.theme.primary
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.widget.HorizontalSpacer
import de.ixviren.mobile.ui.widget.ShimmerBox

internal object FeaturedPlaceholderSingletons {

    /**
     * Draws two ShimmerBox items side by side in the row scope of the slot it fills.
     */
    val cardRowsLambda: @Composable RowScope.() -> Unit = {
        repeat(2){
            ShimmerBox(
                spaceColor = ShimmerDefaults.Colors.primary)
        }
    }

    val cardSpacerLambda: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Same full-size rectangle as cardSpacerLambda but in the tertiary shimmer colour, so the two
     * areas can be told apart.
     */
    val cardDividerLambda: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.tertiary,
        )
    }

    /**
     * Draws nothing, so the slot it fills stays blank.
     */
    val emptyCardLambda: @Composable BoxScope.() -> Unit = {
    }

    val cardTitleLambda: @Composable BoxScope.() -> Unit = {
        ShimmerText(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            textStyle = MobileTypography.headline.primary,
            color = ShimmerDefaults.Colors.primary
        )
    }

    /**
     * Two 41dp by 14dp text bars with an 8dp gap between them, 90dp wide in all.
     */
    val cardBodyLambda: @Composable RowScope.() -> Unit = {
        ShimmerText(
            modifier = Modifier
                .width(41.dp)
                .height(14.dp),
            textStyle = MobileTypography.body.regular,
        )
        HorizontalSpacer(8.dp)
        ShimmerText(
            modifier = Modifier
                .width(41.dp)
                .height(14.dp),
            textStyle = MobileTypography.body.regular,
        )
    }

    val cardFooterLambda: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 40.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerText(
                modifier = Modifier.fillMaxWidth().height(12.dp),
                textStyle = MobileTypography.body.regular,
            )
            // A shorter second line at 70% of the padded width, which is 196dp in the 280dp
            // example.
            ShimmerText(
                modifier = Modifier.fillMaxWidth(0.7f).height(12.dp),
                textStyle = MobileTypography.body.regular,
            )
        }
    }

    // Renders the placeholder block with its default count.
    val emptyContentLambda: @Composable () -> Unit = {
        FeaturedPlaceholderBlockUiModel().Content(Modifier)
    }
}
