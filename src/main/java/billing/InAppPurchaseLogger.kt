/*
 * Reports in-app purchases, but only when the billing library's Purchase class can be found and
 * the billing wrapper reports a connected service. It then queries either purchase history or
 * current purchases for the "inapp" type. The completion callback passes the stored purchase and
 * product details to IapLoggingLib and then clears the purchase details. Each method returns early
 * when CrashGuard has disabled this object, and hands any Throwable to CrashGuard instead of
 * rethrowing.
 */
package billing

import android.content.Context
import crashguard.CrashGuard
import kotlin.jvm.JvmStatic

object InAppPurchaseLogger {
    @JvmStatic
    fun logInAppPurchase(context: Context) {
        if (CrashGuard.isObjectDisabled(InAppPurchaseLogger::class.java)) return
        try {
            // check if Google Play Billing Library is present
            ClassFinder.findClass("com.android.billingclient.api.Purchase") ?: return
            val billingWrapper = BillingClientWrapper
            val appEvents = billingWrapper.getOrCreateInstance(context) ?: return
            // When this reads false, no query runs and no flush happens.
            val isEnabled = billingWrapper.isServiceConnected().get()
            if (isEnabled) {
                // Whichever query runs, the callback ends in flushStoredEvents, because the Debug
                // and Release helpers do the same thing.
                if (IapLoggingLib.shouldQueryPurchaseHistory()) {
                    appEvents.queryPurchaseHistory("inapp") { flushStoredEventsDebug() }
                } else {
                    appEvents.queryPurchases("inapp") { flushStoredEventsRelease() }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, InAppPurchaseLogger::class.java)
        }
    }
    private fun flushStoredEvents() {
        if (CrashGuard.isObjectDisabled(this)) return
        try {
            val iapLogger = BillingClientWrapper
            IapLoggingLib.logPurchases(iapLogger.purchaseDetails(), iapLogger.productDetails())
            // Clearing after logging keeps a later flush from logging the same purchases again; if
            // logPurchases throws, the clear is skipped.
            iapLogger.purchaseDetails().clear()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }
    private fun flushStoredEventsDebug() {
        if (CrashGuard.isObjectDisabled(InAppPurchaseLogger::class.java)) return
        try {
            flushStoredEvents()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, InAppPurchaseLogger::class.java)
        }
    }

    private fun flushStoredEventsRelease() {
        if (CrashGuard.isObjectDisabled(InAppPurchaseLogger::class.java)) return
        try {
            flushStoredEvents()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, InAppPurchaseLogger::class.java)
        }
    }
}
