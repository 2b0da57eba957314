/*
 * Pairs an order id with whether the user is Plus.
 */
package app.billing2

data class Validated(
    val orderId: String,
    val userIsPlus: Boolean
)
