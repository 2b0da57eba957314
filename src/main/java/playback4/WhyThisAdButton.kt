package playback4

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent

/**
 * A button to display a reason why an ad is shown to the user.
 */
data class WhyThisAdButton(
    private val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // requiredSize keeps the button at 24 dp whatever constraints the parent passes in.
        val viewModifier = modifier
            .requiredSize(24.dp)

        // The icon comes from the shared ad layout lambda.
        IconButton(
            onClick = onClick,
            modifier = viewModifier,
            content = PlaybackAdLayoutComposables.infoIconLambda
        )
    }
}
