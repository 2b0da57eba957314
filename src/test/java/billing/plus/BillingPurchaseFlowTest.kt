/*
 * Checks that the billingPurchaseFlow extension on PurchaseService launches the purchase of the
 * product named by the package's purchasable. A recording PurchaseService collects every id passed
 * to launchPurchaseFlow and answers each call with success. The assertion is therefore only about
 * which product ids were launched, not about billing events.
 */
package billing.plus

import android.app.Activity
import app.billing2.AvailablePurchasePackage
import app.billing2.Purchasable
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.IAPProductPrice
import app.billing3.IAPPurchase
import app.billing3.PurchaseService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingPurchaseFlowTest {

    /**
     * Records launched product ids and answers every call with success.
     */
    private class RecordingPurchaseService : PurchaseService {
        val launchedIds = mutableListOf<String>()

        /**
         * The success holds an empty event flow, so anything collecting the billing events
         * finishes at once.
         */
        override suspend fun launchPurchaseFlow(activity: Activity, id: String): SubscriptionResult<Flow<BillingFlowEvent>> {
            launchedIds += id
            return SubscriptionResult.Success(emptyFlow())
        }

        /**
         * The fetch calls answer success with neither a purchase nor a price.
         */
        override suspend fun fetchPurchase(): SubscriptionResult<IAPPurchase?> = SubscriptionResult.Success(null)

        override suspend fun fetchProductPrice(id: String): SubscriptionResult<IAPProductPrice?> = SubscriptionResult.Success(null)
    }

    @Test
    fun launchesThePurchaseOfThePackagesProduct() = runBlocking {
        val service = RecordingPurchaseService()
        val purchasePackage = AvailablePurchasePackage(
            purchasable = Purchasable(id = "plus_monthly", name = null, price = 4.99f, isReactivation = false, freeTrial = null),
            renewalPrice = null,
            isReactivation = false,
            eligibleForFreeTrial = false,
        )

        // The activity is built but not created, which is enough here because the service never
        // uses it.
        service.billingPurchaseFlow(Robolectric.buildActivity(Activity::class.java).get(), purchasePackage)

        // Exactly one launch, using the id of the package's purchasable.
        assertEquals(listOf("plus_monthly"), service.launchedIds)
    }
}
