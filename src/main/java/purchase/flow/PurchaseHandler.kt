/*
 * Opens the subscription management page that matches where the subscription was bought: Google
 * Play and web sources open their account link in the browser, and Amazon opens its manage URL
 * through a view intent.
 */
package purchase.flow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.billing2.Store
import app.billing2.SubscriptionService
import app.core2.openUrlInBrowser
import subscription.source.SubscriptionSource

class PurchaseHandler(private val subscriptionManager: SubscriptionService) {

    /**
     * Opens the URI only when the requested provider is Amazon; for any other provider this
     * does nothing.
     */
    private fun openStore(activity: Activity, storeUri: String) {
        val requestedStore = subscriptionManager.requestedProvider

        // The gate reads the service's requested provider, not the given source, so an Amazon
        // source opens nothing unless Amazon was requested.
        if (requestedStore is Store.Amazon) {
            Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)).let {
                activity.startActivity(it)
            }
        }
    }

    suspend fun handleIapResult(activity: Activity, iapProvider: SubscriptionSource) {
        when (iapProvider) {
            is SubscriptionSource.GooglePlaySource -> activity.openUrlInBrowser(iapProvider.accountLink)
            is SubscriptionSource.AmazonSource -> openStore(activity, iapProvider.manageUrl)
            is SubscriptionSource.WebSource -> activity.openUrlInBrowser(iapProvider.accountLink)
        }
    }
}
