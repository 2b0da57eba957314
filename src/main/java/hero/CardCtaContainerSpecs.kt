package hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Specifications for the CTA container
 */
data class CardCtaContainerSpecs(
    val isContentCentered: Boolean,
    val horizontalArrangement: Arrangement.Horizontal,
    val paddingEnd: Dp = 0.dp,
)
