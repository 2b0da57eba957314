/*
 * Draws a 28 dp icon button with the outlined Material info icon and passes taps to the caller's
 * onClick.
 */
package hero.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag

@Composable
fun HeroInfoButton(onClick: () -> Unit) {
    // The test tag lets UI tests find the icon, and the content description gives screen readers a
    // fixed English label.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(28.dp)
            .testTag("Hero-Card-Info-Icon"),
        content = {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "More Info"
            )
        }
    )
}
