/*
 * Two access flags for an asset; NONE requires neither authentication nor subscription.
 */
package app.catalog2

data class AssetRestriction(val isAuthenticationRequired: Boolean, val isSubscriptionRequired: Boolean) {
    companion object {
        val NONE = AssetRestriction(false, false)
    }
}
