/*
 * Serializable subscription snapshot in which every field defaults to null, so absent keys decode
 * as null instead of failing.
 */
package de.ixviren.domain.user.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionState(
    val expiresOn: Long? = null,
    val expired: Long? = null,
    val freeTrialUntil: Long? = null,
    val isActive: Boolean? = null,
    val isCanceled: Boolean? = null,
    val started: Long? = null,
)
