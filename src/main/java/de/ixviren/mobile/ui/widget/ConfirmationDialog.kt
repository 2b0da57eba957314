package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import text.UiText

/**
 * Keeps UiText rather than strings so the text is resolved inside composition. A null message
 * stays null and is not replaced by an empty string.
 */
data class ConfirmationDialog(
    private val title : UiText,
    private val message : UiText?,
    private val negativeButtonTitle : UiText,
    private val negativeAction : () -> Unit,
    private val positiveButtonTitle : UiText,
    private val positiveAction : () -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(modifier : Modifier) = ConfirmationDialogComposable(
        title = title.text(),
        message = message?.text(),
        negativeButtonTitle = negativeButtonTitle.text(),
        negativeAction = negativeAction,
        positiveButtonTitle = positiveButtonTitle.text(),
        positiveAction = positiveAction
    )
}
