/*
 * Supplies fixed shimmer lambdas that stand in for each slot of a live card while real data is
 * missing, and LiveBlockPlaceholderUiModel passes them into LiveCard. Because they are vals of an
 * object, each lambda is built once and the same instance goes to every placeholder card.
 */
package editorial.live

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary

/**
 * Shimmer contents for the slots of the placeholder live card.
 */
internal object LiveBlockPlaceholderLambdas {
    /**
     * Fills the background image slot in the tertiary shimmer colour; only width is set, so its
     * height is left to ShimmerRectangle and the enclosing box.
     */
    public val fullWidthSpacerLambda: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.fillMaxWidth(),
            ShimmerDefaults.Colors.tertiary,
        )
    }

    /**
     * Same shape as the background but in the primary colour, so the channel logo slot stands out
     * against the tertiary background.
     */
    public val fullWidthSpacerAltLambda: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.fillMaxWidth(),
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Program title slot: 70% width with title3 styling, so the bar takes the line height of the
     * title it replaces.
     */
    public val placeholderWidth70Lambda: @Composable BoxScope.() -> Unit = {
        ShimmerText(
            Modifier.fillMaxWidth(0.7f),
            MobileTypography.title3.primary,
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Next-program slot, at 80% width with footnote styling.
     */
    public val placeholderWidth80Lambda: @Composable BoxScope.() -> Unit = {
        ShimmerText(
            Modifier.fillMaxWidth(0.8f),
            MobileTypography.footnote.secondary,
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Progress bar slot: a 3 dp tall bar with no width set.
     */
    public val spacer3dpLambda: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            Modifier.height(3.dp),
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * The only lambda with an RowScope receiver, as it fills the card's bottom slot.
     */
    public val liveCardWidth30Lambda: @Composable RowScope.() -> Unit = {
        ShimmerText(
            Modifier.fillMaxWidth(0.3f),
            MobileTypography.footnote.secondary,
            ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * Builds a new LiveBlockPlaceholderUiModel on each call and draws a whole placeholder row with
     * the default modifier.
     */
    val previewLambda: @Composable () -> Unit = {
        LiveBlockPlaceholderUiModel().Content(Modifier)
    }
}
