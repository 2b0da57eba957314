/*
 * A user subscription with its state, type and platform, plus optional product identifiers for the
 * catalogue and the store.
 */
package app.session2

import de.ixviren.domain.user.SubscriptionState
import de.ixviren.domain.user.SubscriptionType

data class Subscription(
    val id: String,
    val productId: String?,
    val storeProductId: String?,
    val state: SubscriptionState,
    val type: SubscriptionType,
    val subscriptionPlatform: SubscriptionPlatform
)
