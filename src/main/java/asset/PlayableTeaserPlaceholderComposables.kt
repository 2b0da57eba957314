/*
 * Supplies shimmer placeholders for three slots: two text lines, styled as bold headline and book
 * body, and one rectangle in the tertiary shimmer colour.
 */
package asset

import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import app.theme.MobileTypography

/**
 * Each lambda is created once and shared by every caller. Its receiver scope must match the slot
 * it fills: ColumnScope for the two text lines and BoxScope for the rectangle.
 */
object PlayableTeaserPlaceholderComposables {
    /**
     * @see PlayableTeaserCard
     */
    val lambda32: @Composable ColumnScope.() -> Unit =
        {
            val style = MobileTypography.headline.bold
            ShimmerText(w0_2.g(Modifier, 0.6f), style)
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda26: @Composable ColumnScope.() -> Unit =
        {
            val style = MobileTypography.body.book
            ShimmerText(w0_2.g(Modifier, 0.9f), style)
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda20: @Composable BoxScope.() -> Unit =
        {
            ShimmerRectangle(
                w0_2.f(Modifier), ShimmerDefaults.Colors.tertiary
            )
        }
}
