/*
 * Wraps a Material 3 TextButton as ComposableContent, passing on the click handler and modifier
 * and taking the button body from PlaybackAdLayoutComposables.textButtonLambda.
 */
package playback4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.TextButton
import text.UiText
import de.ixviren.foundation.ui.ComposableContent

data class AdAdvertiserButton(
    val label: UiText,
    val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            content = PlaybackAdLayoutComposables.textButtonLambda
        )
    }
}
