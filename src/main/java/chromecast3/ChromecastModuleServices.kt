package chromecast3

import featureflags.FeatureFlags

/**
 * What the Cast framework's options provider takes from the app's component (app.locator.ServiceLocator),
 * since the framework creates the provider itself: the receiver application to launch and the flags.
 */
interface ChromecastModuleServices {
    fun receiverApplicationId(): String

    fun featureFlags(): FeatureFlags
}
