/*
 * Draws the loading state of the live block as a lazy row of LiveCard instances whose slots are
 * all filled with shimmer lambdas.
 */
package editorial.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import editorial.block.BlockOverlay
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow

/**
 * Holds no state, so every instance draws the same placeholder row.
 */
class LiveBlockPlaceholderUiModel : BlockOverlay {

    @Composable
    override fun Content(modifier: Modifier) {
        // Cards sit the row's item spacing apart, each made by LiveCardPlaceholder.
        LazyPlaceholderBlockRow(
            modifier = modifier,
            itemContent = { LiveCardPlaceholder() },
        )
    }

    /**
     * showBackgroundImage and showNextProgram are both true so every slot shows its shimmer; the
     * remembered empty onClick keeps one lambda instance across recompositions, so the click
     * parameter never changes.
     */
    @Composable
    private fun LiveCardPlaceholder() = LiveCard(
        modifier = Modifier,
        backgroundImageContent = LiveBlockPlaceholderLambdas.fullWidthSpacerLambda,
        topChannelLogoContent = LiveBlockPlaceholderLambdas.fullWidthSpacerAltLambda,
        programTitleContent = LiveBlockPlaceholderLambdas.placeholderWidth70Lambda,
        programAirTimeContent = LiveBlockPlaceholderLambdas.liveCardWidth30Lambda,
        progressBarContent = LiveBlockPlaceholderLambdas.spacer3dpLambda,
        nextProgramContent = LiveBlockPlaceholderLambdas.placeholderWidth80Lambda,
        showBackgroundImage = true,
        showNextProgram = true,
        backgroundProgressColor = ShimmerDefaults.Colors.tintColor,
        onClick = remember { { } },
    )
}
