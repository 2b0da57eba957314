/*
 * Holds the store and app values sent with the subscription config query.
 */
package app.subscription

import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore

data class SubscriptionConfigArgs(
    val store: SubscriptionStore,
    val app: SubscriptionAppEnum,
)
