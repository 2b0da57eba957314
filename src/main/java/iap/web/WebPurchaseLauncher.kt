/*
 * Acts as a billing service for a web store by opening the store's URL in an external activity
 * instead of running an in-app purchase. Launching a purchase starts that activity and returns a
 * flow that reports each time the calling activity is resumed. Price lookup only checks that some
 * activity can handle the URL. Purchase lookup always reports none.
 */
package iap.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.billing2.Store
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.BillingService
import app.billing3.IAPProductPrice as ProductPrice
import app.billing3.IAPPurchase as Purchase2
import app.billing3.failure
import app.billing3.success
import app.foreground.ActivityLifecycleCallbacksAdapter as LifecycleCallbacks
import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import subscription.IapOperation
import subscription.IapOperationMetadata
import subscription.WebIapClientException
import subscription.otherIapClientError

internal class WebPurchaseLauncher(
    private val web: Store.Web,
    private val application: Application,
) : BillingService {

    // Created only on first use.
    private val browserIntent by lazy { Intent(Intent.ACTION_VIEW, Uri.parse(web.url)) }

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        id: String,
    ): SubscriptionResult<Flow<BillingFlowEvent>> {
        return try {
            // A new intent is built on each launch rather than reusing the lazily created one.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(web.url))
            activity.startActivity(browserIntent)

            // Success here means only that the activity was started; the returned flow must be
            // collected to learn when the user comes back.
            success(observeActivityResumed(activity))

        } catch (t: Throwable) {
            // Any throwable from parsing the URL or starting the activity becomes a launch error
            // tagged as a purchase operation.
            failure(IAPClientPurchaseLaunchError(
                WebIapClientException(
                    message = "Failed to launch web IAP flow for url ${web.url}",
                    cause = t,
                    operation = createErrorInfo(IapOperation.PURCHASE),
                )
            ))
        }
    }

    override suspend fun fetchPurchase(): SubscriptionResult<Purchase2?> {
        // Always succeeds with null, so no purchase is ever read back from this store.
        return success(null)
    }

    override suspend fun fetchProductPrice(id: String): SubscriptionResult<ProductPrice?> {
        // Verify if there's at least one activity that would be able to resolve the intent.
        return if (browserIntent.resolveActivity(application.packageManager) != null) {
            // The price carries null, so success only signals that a handler for the URL exists.
            success(ProductPrice(null))
        } else {
            failure(otherIapClientError(
                message = "Missing browser, "
                    + "no activity found that can handle intent to launch ${web.url}",
                operation = createErrorInfo(IapOperation.PREPARE),
            ))
        }
    }

    /** Emits [BillingFlowEvent.Resumed] each time [activity] is resumed. */
    private fun observeActivityResumed(activity: Activity): Flow<BillingFlowEvent> {
        return callbackFlow {

            val listener = object : LifecycleCallbacks {
                override fun onActivityResumed(it: Activity) {
                    // Resumes of other activities are ignored.
                    if (it == activity) {
                        // send suspends, but the lifecycle callback cannot, so sending runs in a
                        // coroutine of the flow's scope.
                        launch { send(BillingFlowEvent.Resumed) }
                    }
                }
            }

            application.registerActivityLifecycleCallbacks(listener)
            // Keeps the flow open until the collector cancels, then unregisters so the application
            // stops holding the listener.
            awaitClose { application.unregisterActivityLifecycleCallbacks(listener) }
        }
    }

    /**
     * No store response exists for a web flow, so it is always null.
     */
    private fun createErrorInfo(operation: IapOperation) = IapOperationMetadata(
        operation = operation,
        response = null,
    )
}
