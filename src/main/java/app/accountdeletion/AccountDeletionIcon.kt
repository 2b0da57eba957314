/*
 * Maps each account deletion icon choice to its drawable resource id.
 */
package app.accountdeletion

import de.renmezo.prirodor.R

enum class AccountDeletionIcon(val iconRes: Int) {
    BROKEN_HEART(R.drawable.ic_broken_heart),
    CHECK_MARK(R.drawable.ic_check_mark),
    ERROR(R.drawable.error_icon)
}
