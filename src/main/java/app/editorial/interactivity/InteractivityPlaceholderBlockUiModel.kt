/*
 * Draws a loading skeleton for an interactivity block row. LazyPlaceholderBlockRow repeats an
 * InteractivityCard `count` times. In each card the image and both text slots are shimmer shapes,
 * the background and markings slots are empty, and a click does nothing. As a BlockDivider, the
 * model can sit in a block list and render through Content like other blocks.
 */
package app.editorial.interactivity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockDivider

/**
 * count is the number of placeholder cards drawn, 10 unless given.
 */
internal data class InteractivityPlaceholderBlockUiModel(
    val count: Int = 10,
) : BlockDivider {
    @Composable
    override fun Content(modifier: Modifier) {
        // Both text slots use 80% width and the body regular style.
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            itemContent = {
                InteractivityCard(
                    modifier = Modifier,
                    backgroundContent = {},
                    backgroundImageContent = {
                        ShimmerRectangle(
                            modifier = Modifier.fillMaxWidth(),
                            color = ShimmerDefaults.Colors.primary,
                        )
                    },
                    markingsContent = {},
                    titleContent = {
                        ShimmerText(
                            modifier = Modifier.fillMaxWidth(0.8f),
                            textStyle = MobileTypography.body.regular,
                            color = ShimmerDefaults.Colors.primary
                        )
                    },
                    showTitleContent = {
                        ShimmerText(
                            modifier = Modifier.fillMaxWidth(0.8f),
                            textStyle = MobileTypography.body.regular,
                            color = ShimmerDefaults.Colors.primary
                        )
                    },
                    onClick = {

                    }
                )
            }
        )
    }
}

/**
 * Renders a default instance, which gives ten shimmer cards.
 */
private val previewContent: @Composable () -> Unit = {
    InteractivityPlaceholderBlockUiModel().Content(Modifier)
}
