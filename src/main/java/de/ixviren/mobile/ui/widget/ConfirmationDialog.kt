/*
 * Renders a two-button confirmation dialog. ConfirmationDialog is a data class holding UiText
 * labels and callbacks. Its Content resolves each UiText to a string during composition and passes
 * everything to ConfirmationDialogComposable. That composable draws a Dialog with a bold title, an
 * optional message, and a right-aligned row holding a flat negative button followed by a gradient
 * positive button.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import text.UiText

data class ConfirmationDialog(
    private val title : UiText,
    private val message : UiText?,
    private val negativeButtonTitle : UiText,
    private val negativeAction : () -> Unit,
    private val positiveButtonTitle : UiText,
    private val positiveAction : () -> Unit,
) : ComposableContent {

    /**
     * A null message stays null here, so the composable leaves out the message text entirely.
     */
    @Composable
    override fun Content(modifier : Modifier) = ConfirmationDialogComposable(
        title = title.text(),
        text = message?.text(),
        negativeButtonTitle = negativeButtonTitle.text(),
        negativeAction = negativeAction,
        positiveButtonTitle = positiveButtonTitle.text(),
        positiveAction = positiveAction
    )
}

@Composable
fun ConfirmationDialogComposable(
    modifier: Modifier = Modifier,
    title: String,
    text: String?,
    negativeButtonTitle: String,
    negativeAction: () -> Unit,
    positiveButtonTitle: String,
    positiveAction: () -> Unit
) {
    // Read once outside the Dialog and passed as the second colour of the negative button's flat
    // style.
    val secondaryColor = ColorPalette.secondary
    // A back press or outside tap calls negativeAction, so cancelling behaves like the negative
    // button. The Dialog stays on screen for as long as this composable is composed.
    Dialog(
        onDismissRequest = negativeAction,
        properties = DialogProperties()
    ) {
        // The 24dp vertical spacing separates the title, the optional message and the button row.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ColorPalette.surface, MobileShapes.dialog)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MobileTypography.headline.bold
            )

            // When there is no message, this Text is skipped and the button row follows the title
            // directly.
            text?.let {
                Text(
                    text = text,
                    color = ColorPalette.secondary,
                    style = MobileTypography.body.book
                )
            }

            // Arranging with spacedBy and Alignment.End packs both buttons to the right with 12dp
            // between them. The negative button comes first, so the positive one sits at the far
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                JoynButton(
                    label = negativeButtonTitle,
                    style = ButtonStyle.Flat(ColorPalette.flatButton, secondaryColor),
                    contentPadding = PaddingValues(6.dp),
                    action = negativeAction
                )

                JoynButton(
                    label = positiveButtonTitle,
                    style = ButtonStyle.gradientPrimary,
                    contentPadding = PaddingValues(6.dp),
                    action = positiveAction
                )
            }
        }
    }
}
