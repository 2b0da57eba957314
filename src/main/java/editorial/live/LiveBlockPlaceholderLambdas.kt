package editorial.live

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.motion.Dimens
import app.theme.MobileTypography

/**
 * Shimmer contents for the slots of the placeholder live card.
 */
internal object LiveBlockPlaceholderLambdas {
    /**
     * Logo slot of the placeholder card; the tertiary colour keeps it distinct from the brand-logo
     * slot beside it.
     */
    public val fullWidthSpacerLambda: @Composable AdControlsScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.g(),
            ShimmerDefaults.Colors.tertiary,
        )
    }

    public val fullWidthSpacerAltLambda: @Composable AdControlsScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.g(),
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Title-style shimmer passed 0.7f, used as the card's top bar; the 0.8f label line below fills
     * the progress-text slot.
     */
    public val placeholderWidth70Lambda: @Composable AdControlsScope.() -> Unit = {
        ShimmerText(
            Modifier.g(0.7f),
            MobileTypography.titles().primary,
            ShimmerDefaults.Colors.primary,
        )
    }

    public val placeholderWidth80Lambda: @Composable AdControlsScope.() -> Unit = {
        ShimmerText(
            Modifier.g(0.8f),
            MobileTypography.labels().secondary,
            ShimmerDefaults.Colors.primary,
        )
    }

    public val spacer3dpLambda: @Composable AdControlsScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.i(Dimens.dp(3)),
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * The only lambda with an AdsColumnScope receiver, as it fills the card's bottom slot.
     */
    public val liveCardWidth30Lambda: @Composable AdsColumnScope.() -> Unit = {
        ShimmerText(
            Modifier.g(0.3f),
            MobileTypography.labels().secondary,
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Has no receiver scope, so it can run outside a card.
     */
    val previewLambda: @Composable () -> Unit = {
        LiveBlockPlaceholderUiModel().preview()
    }
}
