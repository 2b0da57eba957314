/*
 * Shows the shared account dialog with an empty top area and two calls to j in the bottom row,
 * whose clicks send DialogEvent.Confirm and then DialogEvent.Cancel to eventHandler.
 */
package app.interactivity.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.popup.j

@Composable
internal fun AccountLoginDialog(
    modifier: Modifier = Modifier,
    eventHandler: (DialogEvent) -> Unit = {}
) {
    AccountDialogUi(
        modifier = modifier,
        eventHandler = eventHandler,
        topContent = {},
        bottomContent = {
            j(
                onClick = { eventHandler(DialogEvent.Confirm) },
                content = {}
            )
            j(
                onClick = { eventHandler(DialogEvent.Cancel) },
                content = {}
            )
        }
    )
}
