package hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/**
 * Specifications for the metadata container
 */
data class CardMetadataContainerSpecs(
    val isContentCentered: Boolean,
    val verticalArrangement: Arrangement.Vertical,
    val endMargin: Dp,
    val footerContainerHeight: Dp
)
