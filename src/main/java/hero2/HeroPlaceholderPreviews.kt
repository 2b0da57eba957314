/*
 * Collects composable lambdas for the hero blocks: one fills its box with a tertiary shimmer,
 * several render nothing, and one draws a fresh HeroBlockPlaceholderUiModel through its Content.
 */
package hero2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle

internal object HeroPlaceholderPreviews {
    /**
     * Fills the whole BoxScope, so the shimmer takes on whatever size the caller gives the box.
     */
    val heroCardContentPreview: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.tertiary,
        )
    }

    /**
     * Empty lambdas like this one emit no UI and occupy no space of their own.
     */
    val heroCardEmptyPreview: @Composable BoxScope.() -> Unit = {}

    val heroSlotEmptyPreview: @Composable RowScope.() -> Unit = {
    }

    val heroCardSpacerPreview: @Composable BoxScope.() -> Unit = {}

    val heroSlotTitlePreview: @Composable RowScope.() -> Unit = {}

    val heroCardPaddingPreview: @Composable BoxScope.() -> Unit = {}

    /**
     * A new model is built on every recomposition and gets a bare Modifier, so no size or padding
     * is applied here.
     */
    val placeholderUiModelPreview: @Composable () -> Unit = {
        HeroBlockPlaceholderUiModel().Content(Modifier)
    }
}
