/*
 * Supplies the card height, 140dp on phones and 154dp otherwise, during composition.
 */
package genres

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.orientation.isPhone

object GenresBlockCardSpecs {
    val cardHeight: Dp
        @Composable
        get() = if (isPhone()) 140.dp else 154.dp
}
