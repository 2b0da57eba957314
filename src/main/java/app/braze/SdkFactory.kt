/*
 * Lets BrazePlugin get a new BrazeSdk on each enable without naming a concrete implementation.
 */
package app.braze

import app.easytracker.ActivityLifecycleDispatcher

interface SdkFactory {
    fun create(
        activityLifecycleWrapper: ActivityLifecycleDispatcher?,
        apiKey: String,
        sdkEndpoint: String,
        debug: Boolean,
    ): BrazeSdk
}
