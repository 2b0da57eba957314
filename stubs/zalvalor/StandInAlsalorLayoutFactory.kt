package zalvalor

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Stand-in for the subscription service's alsalor layouts (the purchase pages of its billing
 * library, which this build does not have and does not rebuild). Like a store that has nothing to
 * sell, it shows that no offer is available and never reports a result, so nobody becomes a
 * subscriber through it.
 */
class StandInAlsalorLayoutFactory : AlsalorLayoutFactory {
    override fun create(config: AlsalorLayoutConfig): AlsalorContent = NoOfferContent

    private object NoOfferContent : AlsalorContent {
        @Composable
        override fun Content(modifier: Modifier) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(text = NO_OFFER)
            }
        }
    }

    companion object {
        const val NO_OFFER = "No subscription offer available"
    }
}
