/*
 * Builds the BrazeSdk used by BrazePlugin's Application constructor, handing the stored
 * Application and every create argument straight to a new BrazeSdkImpl on each call.
 */
package app.braze

import android.app.Application
import app.easytracker.ActivityLifecycleDispatcher

class ApplicationSdkFactory(private val application: Application) : SdkFactory {
    override fun create(
        activityLifecycleWrapper: ActivityLifecycleDispatcher?,
        apiKey: String,
        sdkEndpoint: String,
        debug: Boolean,
    ): BrazeSdk {
        return BrazeSdkImpl(
            application,
            activityLifecycleWrapper,
            apiKey,
            sdkEndpoint,
            debug,
        )
    }
}
