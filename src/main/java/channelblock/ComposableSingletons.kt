/*
 * Holds fixed composable lambdas that draw a loading placeholder for channel cards.
 * channelCardContent fills the card background with a shimmer rectangle in the primary shimmer
 * color. channelCardPreview leaves the logo slot empty. placeholderRow puts both into one
 * ChannelCard, shaped to serve as a lazy-list item.
 */
package channelblock

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope
import asset.ChannelCard
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle

object ComposableSingletons {
    val channelCardContent:
        @Composable
        BoxScope.() -> Unit =
        {
            ShimmerRectangle(
                Modifier
                    .fillMaxSize(),
                ShimmerDefaults.Colors.primary,
            )
        }
    val channelCardPreview:
        @Composable
        BoxScope.() -> Unit =
        {
        }
    /**
     * remember keeps the same no-op click lambda across recompositions of the row, so ChannelCard
     * receives an unchanged onClick.
     */
    val placeholderRow:
        @Composable
        LazyItemScope.(Int) -> Unit =
        {
            ChannelCard(
                Modifier,
                backgroundContent = channelCardContent,
                logoContent = channelCardPreview,
                onClick = remember { {} },
            )
        }

    private val placeholderBlockPreview:
        @Composable
        () -> Unit =
        {
            ChannelPlaceholderBlockUiModel().Content(Modifier)
        }
}
