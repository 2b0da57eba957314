package iap.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.billing2.Store
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.BillingService
import app.billing3.ProductPrice
import app.billing3.IAPPurchase as Purchase2
import app.billing3.failure
import app.billing3.success
import app.foreground.LifecycleCallbacks
import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import subscription.IapOperation
import subscription.IapOperationMetadata
import subscription.WebIapClientException
import subscription.subscriptionError

internal class WebPurchaseLauncher(
    private val web: Store.WebStore,
    private val application: Application,
) : BillingService {

    // Created only on first use.
    private val browserIntent by lazy { Intent(Intent.ACTION_VIEW, Uri.parse(web.url)) }

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        id: String,
    ): SubscriptionResult<Flow<BillingFlowEvent>> {
        return try {
            // A new intent is built on every launch. If startActivity throws, for example when no
            // activity can handle the URL, the catch below turns it into a launch error.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(web.url))
            activity.startActivity(browserIntent)

            // The returned flow is cold, so the lifecycle listener is registered only when it is
            // collected. Resumes that happen before collection starts are not seen.
            observeActivityResumed(activity).success()

        } catch (t: Throwable) {
            IAPClientPurchaseLaunchError(
                WebIapClientException(
                    message = "Failed to launch web IAP flow for url ${web.url}",
                    cause = t,
                    metadata = createErrorInfo(IapOperation.PURCHASE),
                )
            ).failure()
        }
    }

    override suspend fun fetchPurchase(): SubscriptionResult<Purchase2?> {
        return null.success()
    }

    override suspend fun fetchProductPrice(id: String): SubscriptionResult<ProductPrice> {
        // Verify if there's at least one activity that would be able to resolve the intent.
        return if (browserIntent.resolveActivity(application.packageManager) != null) {
            // Only checks that a browser exists; no price is fetched, so the price is null.
            ProductPrice(null).success()
        } else {
            subscriptionError(
                message = "Missing browser, "
                    + "no activity found that can handle intent to launch ${web.url}",
                metadata = createErrorInfo(IapOperation.PREPARE),
            ).failure()
        }
    }

    /** Emits [BillingFlowEvent.Resumed] each time [activity] is resumed. */
    private fun observeActivityResumed(activity: Activity): Flow<BillingFlowEvent> {
        return callbackFlow {

            val listener = object : LifecycleCallbacks {
                override fun onActivityResumed(it: Activity) {
                    // Resumes of any other activity are ignored.
                    if (it == activity) {
                        // The callback is not a coroutine and send suspends, so each resume is
                        // sent from a new coroutine in the flow's scope.
                        launch { send(BillingFlowEvent.Resumed) }
                    }
                }
            }

            application.registerActivityLifecycleCallbacks(listener)
            // Unregistering on close stops the application from holding the listener, and through
            // it the activity, after collection ends.
            awaitClose { application.unregisterActivityLifecycleCallbacks(listener) }
        }
    }

    private fun createErrorInfo(operation: IapOperation) = IapOperationMetadata(
        operation = operation,
        metadata = null,
    )
}
