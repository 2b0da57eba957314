package app.discovery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.ShimmerDefaults

/**
 * Loading skeleton card: shimmer tint, no title or image, and clicks do nothing.
 */
data object DiscoveryPlaceholderCardUiModel : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        val accentColor = ShimmerDefaults.Colors.tintColor
        DiscoveryCard(
            modifier = modifier ,
            title = {},
            backgroundImage = {},
            accentColor = accentColor,
            onClick = {}
        )
    }
}
