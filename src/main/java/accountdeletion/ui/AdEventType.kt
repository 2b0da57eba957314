package accountdeletion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accountdeletion.AccountDeletionUiData
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent
import de.ixviren.mobile.ui.widget.JoynButton

/**
 * The buttons of an account deletion dialog.
 */
object AdEventType {

    /**
     * The primary button sends [event]; the secondary one, when the dialog has it, closes the
     * screen.
     */
    @Composable
    fun ActionButtons(uiData: AccountDeletionUiData, event: SettingsEvent, dispatch: (SettingsEvent) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            JoynButton(
                label = uiData.primaryButton.title,
                style = uiData.primaryButton.style,
                modifier = Modifier.fillMaxWidth().withTestTag("Account-Deletion-Primary-Button"),
                action = { dispatch(event) }
            )
            uiData.secondaryButton?.let { secondary ->
                JoynButton(
                    label = secondary.title,
                    style = secondary.style,
                    modifier = Modifier.fillMaxWidth().withTestTag("Account-Deletion-Secondary-Button"),
                    action = { dispatch(SettingsEvent.CloseScreen) }
                )
            }
        }
    }
}

/**
 * The error dialog's buttons: the primary one sends the request that failed again.
 */
@Composable
fun AccountDeletionButtons(
    dialog: AccountDeletionUiData,
    retryAction: SettingsEvent,
    onAction: (SettingsEvent) -> Unit
) = AdEventType.ActionButtons(dialog, retryAction, onAction)
