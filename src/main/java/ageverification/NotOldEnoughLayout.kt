/*
 * Shows an error-style screen to a user who is below the age limit, using the given message. The
 * layout is created once in the constructor and then reused on each composition.
 */
package ageverification

import app.pelnefen.ui.AgeVerificationScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynIconButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import uitext.UiText

internal class NotOldEnoughLayout(
    message: UiText,
    onAction: () -> Unit,
    onClose: () -> Unit,
    onDisplayed: () -> Unit,
) : AgeVerificationScreen {
    /**
     * The primary button runs onAction, while both the cancel button and the close icon run
     * onClose, so two controls lead to the same exit. onDisplayed is passed straight through,
     * leaving tracking to the caller.
     */
    private val layout = MobileErrorLayout.create(
        errorIconRes = R.drawable.ic_age_restriction_error,
        title = UiText.fromResource(R.string.age_restriction_title),
        message = message,
        primaryButton = JoynButton(
            label = UiText.fromResource(R.string.age_restriction_action_label_not_old_enough),
            style = JoynButton.ButtonStyle.gradientSecondary,
            action = onAction,
        ),
        secondaryButton = JoynButton.cancel(
            action = onClose,
        ),
        closeButton = JoynIconButton.closeButton(onClick = onClose),
        onDisplayed = onDisplayed,
    )

    @Composable
    override fun Content(modifier: Modifier) {
        // Rendering is fully delegated to the prebuilt layout.
        layout.Content(modifier = modifier)
    }
}
