/*
 * Screen content: icon, title, message, a required primary button and an optional secondary button
 * that is null by default.
 */
package app.accountdeletion

data class AccountDeletionUiData(
    val icon: AccountDeletionIcon,
    val title: String,
    val message: String,
    val primaryButton: AccountDeletionButtonUiData,
    val secondaryButton: AccountDeletionButtonUiData? = null
)
