/*
 * Builds SDK wrappers around the stored Application. create returns a wrapper that enables and
 * initialises Adjust during construction. createNoop returns a wrapper that never initialises
 * Adjust and whose destroy does nothing to Adjust.
 */
package adjust.bridge

import android.app.Application
import app.easytracker.ActivityLifecycleDispatcher

class AdjustSdkFactory(
        private val context: Application
) : SdkFactory {
    override fun createNoop(debug: Boolean): AdjustSdkApi = AdjustSdk(debug)

    override fun create(
            activityLifecycleWrapper: ActivityLifecycleDispatcher?,
            appToken: String,
            environment: Environment,
            debug: Boolean
    ): AdjustSdkApi = AdjustSdk(
            context,
            activityLifecycleWrapper,
            appToken,
            environment,
            debug
    )
}
