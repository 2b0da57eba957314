package accountdeletion.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent

/**
 * The account deletion screens' top bar: only the close button, which closes the screen.
 */
object AdQuartileMapper {

    @Composable
    fun TopBar(onAction: (SettingsEvent) -> Unit, modifier: Modifier = Modifier) {
        Box(modifier = modifier.fillMaxWidth()) {
            AccountDeletionCloseButton(onAction = onAction, modifier = Modifier.align(Alignment.CenterStart))
        }
    }
}

/**
 * The close icon of the account deletion screens; a tap sends [SettingsEvent.CloseScreen].
 */
@Composable
fun AccountDeletionCloseButton(onAction: (SettingsEvent) -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = { onAction(SettingsEvent.CloseScreen) },
        modifier = modifier.withTestTag("Account-Deletion-Close-Button"),
        content = AccountDeletionToolbarSingletons.closeIconContent
    )
}
