/*
 * Picks the purchase client for the store named in the subscription config, which supplies the
 * requested store.
 */
package app.billing2

import app.billing.SubscriptionBillingClient
import app.billing3.PurchaseService
import app.noop.NoopBillingClient
import app.purchasing.AmazonSubscriptionClient
import di.Provider
import iap.web.WebLauncherFactory

class BillingModule {

    fun provideRequestedProvider(
        config: SubscriptionConfig
    ): Store = config.requestedProvider

    /**
     * Only the matching provider's get() is called, so the other clients are not requested; the
     * web case passes the store itself to the launcher factory. The when has no else, so a new
     * Store subtype must be handled here before this compiles.
     */
    fun createBillingClient(
        requestedProvider: Store,
        google: Provider<SubscriptionBillingClient>,
        amazon: Provider<AmazonSubscriptionClient>,
        noop: Provider<NoopBillingClient>,
        webClientFactory: Provider<WebLauncherFactory>,
    ): PurchaseService = when (requestedProvider) {
        is Store.GoogleStore -> google.get()
        is Store.AmazonStore -> amazon.get()
        is Store.WebStore -> webClientFactory.get().createLauncher(requestedProvider)
        is Store.NoopStore -> noop.get()
    }
}
