package hero2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle

/**
 * Preview slots for the hero placeholder. Only card content draws a tertiary shimmer rectangle;
 * the other slots render nothing.
 */
internal object HeroPlaceholderPreviews {
    val heroCardContentPreview: @Composable AdControlsScope.() -> Unit = {
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.tertiary,
        )
    }

    val heroCardEmptyPreview: @Composable AdControlsScope.() -> Unit = {}

    val heroSlotEmptyPreview: @Composable AdsColumnScope.() -> Unit = {
    }

    val heroCardSpacerPreview: @Composable AdControlsScope.() -> Unit = {}

    val heroSlotTitlePreview: @Composable AdsColumnScope.() -> Unit = {}

    val heroCardPaddingPreview: @Composable AdControlsScope.() -> Unit = {}

    /**
     * Renders a default-constructed placeholder model.
     */
    val placeholderUiModelPreview: @Composable () -> Unit = {
        HeroBlockPlaceholderUiModel().Content(Modifier)
    }
}
