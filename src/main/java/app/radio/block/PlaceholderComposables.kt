package app.radio.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import app.theme.MobileShapes
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText

/** Shared placeholder composables for radio channel blocks. */
object PlaceholderComposables {

    /** Placeholder for a single row item. */
    val rowPlaceholder: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        RadioChannelCard(
            modifier = Modifier,
            logoContent = cardPlaceholder,
            titleContent = overlayCardPlaceholder,
            onClick = {},
        )
    }

    /** Placeholder for the content of the card. */
    val cardPlaceholder: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(modifier = Modifier.fillMaxWidth().clip(MobileShapes.medium), ShimmerDefaults.Colors.primary)
    }

    /** Shows the whole radio channel placeholder block. */
    private val contentPlaceholder: @Composable () -> Unit = {
        RadioChannelBlockPlaceHolderUiModel().Content(Modifier)
    }

    /** Placeholder for the overlay content on the card. */
    val overlayCardPlaceholder: @Composable RowScope.() -> Unit = {
        ShimmerText(
            modifier = Modifier.fillMaxWidth(PlaceholderWidth),
            textStyle = MobileTypography.body.regular,
        )
    }

    /**
     * Fraction of the row's width taken by the shimmer title line. For example, 0.3f on a
     * 200dp-wide card gives a 60dp bar. As a const, it is inlined at compile time, so declaring it
     * below the lambdas that read it is fine.
     */
    private const val PlaceholderWidth = 0.3f
}
