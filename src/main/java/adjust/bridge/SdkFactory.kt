/*
 * The plugin gets its SDK wrappers through this interface, so any implementation can be passed in
 * place of AdjustSdkFactory.
 */
package adjust.bridge

import app.easytracker.ActivityLifecycleDispatcher

interface SdkFactory {
    fun createNoop(debug: Boolean): AdjustSdkApi

    fun create(
            activityLifecycleWrapper: ActivityLifecycleDispatcher?,
            appToken: String,
            environment: Environment,
            debug: Boolean
    ): AdjustSdkApi
}
