/*
 * Billing lifecycle events, each carrying a label equal to its constant name.
 */
package app.billing

enum class BillingEvent(val label: String) {
    CLIENT_READY("CLIENT_READY"),
    CONNECTION_ERROR("CONNECTION_ERROR"),
    PRE_CLIENT_INVOCATION("PRE_CLIENT_INVOCATION")
}
