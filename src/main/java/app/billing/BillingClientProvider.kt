/*
 * Builds Play Billing clients from one stored context. Each client gets the caller's purchase
 * listener and pending-purchase settings for one-time products, which are built once per provider.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingClientProvider(private val context: Context) {
    private val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
        .enableOneTimeProducts().build()

    fun createBillingClient(listener: PurchasesUpdatedListener): BillingClient =
        BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
}
