/*
 * Draws a hero block whose three cards show only preview content from HeroPlaceholderPreviews,
 * tinted with the shimmer tint. It implements BlockError, so it can be used wherever that
 * interface's Content is called. Every card is inert: clicks do nothing and no info button is
 * offered.
 */
package hero2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.withTestTag as applyRoot
import editorial.block.BlockError

internal class HeroBlockPlaceholderUiModel : BlockError {
    @Composable
    override fun Content(modifier: Modifier) {
        HeroBlockLayout(modifier) {
            // The first card is expanded and the two after it are collapsed.
            HeroPlaceholderCard(cardState = HeroCardUiModel.CardState.EXPANDED)
            HeroPlaceholderCard(cardState = HeroCardUiModel.CardState.COLLAPSED)
            HeroPlaceholderCard(cardState = HeroCardUiModel.CardState.COLLAPSED)
        }
    }

    /**
     * Each card's root is tagged with HeroRootKind.ROOT through withTestTag, which is imported as
     * applyRoot.
     */
    @Composable
    fun HeroPlaceholderCard(cardState: HeroCardUiModel.CardState) = HeroCard(
        modifier = Modifier.applyRoot(HeroRootKind.ROOT),
        background = HeroPlaceholderPreviews.heroCardContentPreview,
        topChannelLogoContent = HeroPlaceholderPreviews.heroCardEmptyPreview,
        markingsContent = HeroPlaceholderPreviews.heroSlotEmptyPreview,
        artLogoContent = HeroPlaceholderPreviews.heroCardSpacerPreview,
        metadataContent = HeroPlaceholderPreviews.heroSlotTitlePreview,
        primaryActionContent = HeroPlaceholderPreviews.heroCardPaddingPreview,
        tintColor = ShimmerDefaults.Colors.tintColor,
        cardState = cardState,
        onClick = {},
        onInfoButtonClick = null,
    )
}
