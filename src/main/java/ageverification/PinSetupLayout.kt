/*
 * Wraps a MobileErrorLayout as an AgeVerificationScreen, with a fixed age restriction icon, title
 * and PIN-setup gradient button. The message and callbacks come from the caller.
 */
package ageverification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pelnefen.ui.AgeVerificationScreen
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynIconButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import uitext.UiText

class PinSetupLayout(
    message: UiText,
    onAction: () -> Unit,
    onClose: () -> Unit,
    onDisplayed: () -> Unit,
) : AgeVerificationScreen {

    /**
     * The layout is built once at construction. onAction runs from the primary button, onClose
     * from the close button, and onDisplayed is passed to the layout.
     */
    private val layout = MobileErrorLayout.create(
        errorIconRes = R.drawable.ic_age_restriction_error,
        title = UiText.fromResource(R.string.age_restriction_title),
        message = message,
        primaryButton = JoynButton(
            label = UiText.fromResource(R.string.age_restriction_action_label_pin_setup),
            style = JoynButton.ButtonStyle.gradientPrimary,
            action = onAction,
        ),
        closeButton = JoynIconButton.closeButton(onClick = onClose),
        onDisplayed = onDisplayed,
    )

    @Composable
    override fun Content(modifier: Modifier) {
        // Content only forwards the modifier, so every composition draws the same prebuilt layout.
        layout.Content(modifier = modifier)
    }
}
