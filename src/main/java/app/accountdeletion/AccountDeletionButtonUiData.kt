/*
 * Pairs a button label with the button style used when drawing it.
 */
package app.accountdeletion

import de.ixviren.mobile.ui.widget.JoynButton as ActionButton

data class AccountDeletionButtonUiData(
    val title: String,
    val style: ActionButton.ButtonStyle
)
