/*
 * Shows a login button with the given title in the gradient primary style and passes action to the
 * button widget.
 */
package alsalor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.ixviren.mobile.ui.widget.JoynButton

data class LoginButton(
    val title: String,
    val action: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        JoynButton(
            label = title,
            style = ButtonStyle.gradientPrimary,
            modifier = modifier.testTag(LaunchedEffectHelper.LOGIN_BUTTON),
            action = action
        )
    }
}
