/*
 * Builds the confirmation screen shown before an account deletion or subscription cancellation
 * step. The ConfirmationState is turned into dialog data, whose icon, title and message fill the
 * slots of AccountDeletionDialogUi, while the trailing slot holds the action buttons. Which
 * SettingsEvent those buttons send depends on the concrete state, and every event, including those
 * from the top bar, goes out through onAction.
 */
package accountdeletion.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.accountdeletion.AccountDeletionDimens
import app.accountdeletion.setIconDrawable
import app.theme.ColorPalette
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionState
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent

@Composable
internal fun UserActionRequiredScreen(
    state: AccountDeletionState.ConfirmationState,
    onAction: (SettingsEvent) -> Unit = {}
) {
    val context = LocalContext.current
    // toDialog needs a Context, so it is read from the composition; the result is rebuilt on every
    // recomposition because nothing remembers it.
    val uiData = state.toDialog(context)

    AccountDeletionDialogUi(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background),
        closeButton = {
            AdQuartileMapper.TopBar(onAction = onAction)
        },
        icon = {
            val iconModifier = Modifier.withTestTag("Account-Deletion-Icon")
            Icon(
                modifier = iconModifier
                    .semantics {
                        // Records the same resource id that painterResource draws in the icon's
                        // semantics via setIconDrawable; the icon itself carries no content
                        // description.
                        setIconDrawable(semantics = this, icon = uiData.icon.iconRes)
                    }
                    .size(AccountDeletionDimens.spacing),
                painter = painterResource(uiData.icon.iconRes),
                contentDescription = null
            )
        },
        header = {
            val titleModifier = Modifier.withTestTag("Account-Deletion-Title")
            Text(
                modifier = titleModifier,
                text = uiData.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.title2.primary
            )
        },
        content = {
            val messageModifier =
                Modifier
                    .withTestTag("Account-Deletion-Message")
                    .fillMaxWidth()

            Text(
                modifier = messageModifier,
                text = uiData.message,
                textAlign = TextAlign.Center,
                style = MobileTypography.body.secondary
            )
        }
    ) {
        // The confirmed state decides which event the action buttons dispatch.
        AdEventType.ActionButtons(
            uiData,
            event = when (state) {
                // FreeUserAccountDeletion is matched by equality as a single object, and the other
                // two cases by type. SubscriptionCancellation also carries the current activity
                // and its iapProvider into the event, and any other confirmation state makes the
                // buttons send CloseScreen.
                AccountDeletionState.ConfirmationState.FreeUserAccountDeletion -> SettingsEvent.SubscriptionEvent.UserTypeEvent.FreeUser
                is AccountDeletionState.ConfirmationState.PlusUserAccountDeletion -> SettingsEvent.SubscriptionEvent.UserTypeEvent.PlusUser
                is AccountDeletionState.ConfirmationState.SubscriptionCancellation -> SettingsEvent.SubscriptionEvent.RequestSubscriptionCancellation(
                    LocalActivity.current!!,
                    state.iapProvider
                )

                else -> SettingsEvent.CloseScreen
            },
            dispatch = onAction
        )
    }
}
