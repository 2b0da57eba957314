package player.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An empty slot of the player's layouts (MobileAdsUi's default slots): it takes only the size and
 * background that [modifier] gives it.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    Box(modifier)
}
