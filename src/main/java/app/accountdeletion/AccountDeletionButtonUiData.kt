package app.accountdeletion

import de.ixviren.mobile.ui.widget.ActionButton

/**
 * Title text and visual style for one account-deletion button.
 */
data class AccountDeletionButtonUiData(
    val title: String,
    val style: ActionButton.ButtonStyle
)
