/*
 * Holds the fixed error labels used when tracking account deletion screen failures.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.error2.ErrorLabel

object AccountDeletionMessages {
    val accountDeletionFailed = ErrorLabel("Account Deletion Failed")
    val openSubscriptionPageFailed = ErrorLabel("Open Subscription Page Failed")
}
