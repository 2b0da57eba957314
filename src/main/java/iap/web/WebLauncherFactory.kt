/*
 * Builds the web-store billing service for a given web store, sharing one application.
 */
package iap.web

import android.app.Application
import app.billing2.Store
import app.billing3.BillingService

internal class WebLauncherFactory(private val application: Application) {

    fun createLauncher(web: Store.Web): BillingService = WebPurchaseLauncher(web, application)
}
