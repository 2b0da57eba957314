/*
 * Subscription timestamps and flags, all nullable and defaulting to null, so any of them may be
 * absent.
 */
package de.ixviren.domain.user

import androidx.annotation.Keep

@Keep
data class SubscriptionState(
    val expiresOn: Long? = null,
    val expired: Long? = null,
    val freeTrialUntil: Long? = null,
    val isActive: Boolean? = null,
    val isCanceled: Boolean? = null,
    val started: Long? = null
)
