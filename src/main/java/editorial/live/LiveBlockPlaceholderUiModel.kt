package editorial.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import editorial.block.BlockOverlay
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow

/**
 * Loading overlay for a live block: a row of shimmer cards laid out like real live cards.
 */
class LiveBlockPlaceholderUiModel : BlockOverlay {

    @Composable
    override fun Content(modifier: Modifier) {
        // Cards sit 20 apart, each made by LiveCardPlaceholder.
        LazyPlaceholderBlockRow(
            spacedBy = 20,
            seed = { LiveCardPlaceholder() },
        )
    }

    @Composable
    private fun LiveCardPlaceholder() = LiveCard(
        modifier = Modifier,
        logo = LiveBlockPlaceholderLambdas.fullWidthSpacerLambda,
        brandLogo = LiveBlockPlaceholderLambdas.fullWidthSpacerAltLambda,
        topBar = LiveBlockPlaceholderLambdas.placeholderWidth70Lambda,
        bottomSlot = LiveBlockPlaceholderLambdas.liveCardWidth30Lambda,
        progressContent = LiveBlockPlaceholderLambdas.spacer3dpLambda,
        progressText = LiveBlockPlaceholderLambdas.placeholderWidth80Lambda,
        isRecord = true,
        isOnline = true,
        accentStart = ShimmerDefaults.Colors.tintColor,
        onClick = remember { { } },
    )
}
