/*
 * Shows a caption text with small top padding whose value is collected from a flow of UiText.
 */
package playback4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.Text
import app.theme.MobileSpacings
import app.theme.MobileTypography
import text.UiText
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.flow.Flow

data class AdDurationTag(
    val labelFlow: Flow<UiText>
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection is tied to the lifecycle and pauses while the owner is below STARTED. Until
        // the first emission, the initial empty UiText is shown.
        val labelValue = labelFlow.collectAsStateWithLifecycle(UiText.fromString(""))
        Text(
            modifier = modifier.padding(top = MobileSpacings.small),
            text = labelValue.value.text(),
            style = MobileTypography.caption2.book,
        )
    }
}
