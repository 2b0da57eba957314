/*
 * Draws a loading skeleton for the featured block: a lazy row of count placeholder cards. Each
 * card is a FeaturedCard whose slots are filled with shimmer lambdas from
 * FeaturedPlaceholderSingletons, tinted with the shimmer tint colour, and given a click handler
 * that does nothing.
 */
package app.editorial.featured

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockSkeleton

/**
 * As a data class, two instances with the same count are equal; count defaults to 10 and is passed
 * unchanged as the row's placeholder count.
 */
internal data class FeaturedPlaceholderBlockUiModel(
    val count: Int = 10
) : BlockSkeleton {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
        ) { _ ->
            FeaturedCardPlaceholder()
        }
    }

    @Composable
    private fun FeaturedCardPlaceholder() {
        // The slot lambdas are read from a singleton object, so every card and every recomposition
        // passes the same lambda instances.
        val rows = FeaturedPlaceholderSingletons.cardRowsLambda

        val spacer = FeaturedPlaceholderSingletons.cardSpacerLambda

        val divider = FeaturedPlaceholderSingletons.cardDividerLambda

        val empty = FeaturedPlaceholderSingletons.emptyCardLambda

        val title = FeaturedPlaceholderSingletons.cardTitleLambda

        val body =FeaturedPlaceholderSingletons.cardBodyLambda

        val footer = FeaturedPlaceholderSingletons.cardFooterLambda

        FeaturedCard(
            markingsContent = rows,
            channelLogoContent = spacer,
            backgroundImageContent = divider,
            previewContent = empty,
            artLogoContent = title,
            genresContent = body,
            descriptionContent = footer,
            backgroundColor = ShimmerDefaults.Colors.tintColor,
            onClick = remember { {} }
        )
    }

}
