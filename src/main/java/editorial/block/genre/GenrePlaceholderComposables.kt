/*
 * Holds reusable composable lambdas for genre loading states: a shimmer that fills the whole
 * artwork area, a shimmer text line for card titles, and a slot that draws nothing. Because they
 * are vals of an object, every caller gets the same lambda instances.
 */
package editorial.block.genre

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText

object GenrePlaceholderComposables {
    private val placeholderRowContent: @Composable () -> Unit = { GenrePlaceholderBlockUiModel().Content(Modifier) }

    /**
     * Draws nothing, for callers that must pass a box slot but want it left blank.
     */
    val emptyCardContent: @Composable BoxScope.() -> Unit = { }

    val artworkPlaceholder: @Composable BoxScope.() -> Unit = {
        ShimmerRectangle(
            modifier = Modifier.fillMaxSize(),
            color = ShimmerDefaults.Colors.primary,
        )
    }

    /**
     * The shimmer spans the card width minus small side insets, sits a large spacing above the
     * bottom, and is medium-spacing tall.
     */
    val placeholderCardContent: @Composable BoxScope.() -> Unit = {
        ShimmerText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MobileSpacings.small,
                    end = MobileSpacings.small,
                    bottom = MobileSpacings.large,
                ).height(MobileSpacings.medium),
            textStyle = MobileTypography.body.regular,
        )
    }
}
