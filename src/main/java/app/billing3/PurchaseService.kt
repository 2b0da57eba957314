package app.billing3

import android.app.Activity
import app.billing2.SubscriptionResult
import kotlinx.coroutines.flow.Flow

/**
 * Service for launching purchases and fetching purchase and product price data.
 */
public interface PurchaseService {
    /**
     * Launches flow to make a purchase.
     *
     * @param activity the current activity.
     * @param id the ID of the product to be purchased.
     * @return the flow of events.
     */
    public suspend fun launchPurchaseFlow(activity: Activity, id: String): SubscriptionResult<Flow<BillingFlowEvent>>

    /**
     * Fetches details about the current purchase.
     *
     * @return an instance of IAPPurchase or null.
     */
    public suspend fun fetchPurchase(): SubscriptionResult<IAPPurchase?>

    /**
     * Fetches price of IAP product using its product id.
     *
     * @param id the ID of the product whose price must be retrieved.
     * @return an instance of IAPProductPrice for the given [id] or null.
     */
    public suspend fun fetchProductPrice(id: String): SubscriptionResult<IAPProductPrice?>
}
