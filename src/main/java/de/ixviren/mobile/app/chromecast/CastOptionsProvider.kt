/*
 * Supplies the Cast framework with its configuration. The receiver application ID and the native
 * Android receiver flag come from the chromecast module, which is fetched through the service
 * locator. Notification, media and launch options are then built and attached to the returned
 * CastOptions. The media notification offers toggle playback and stop casting, and HomeActivity's
 * class name is given to both the notification builder and the media builder.
 */
package de.ixviren.mobile.app.chromecast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.prirodor.R
import chromecast3.ChromecastModuleServices
import flags.FeatureFlag
import app.locator.ServiceLocator

class CastOptionsProvider : OptionsProvider {
    companion object {
        private val SMALL_ICON_DRAWABLE_RESOURCE_ID = R.drawable.cast_ic_notification_small_icon
    }

    /**
     * Null means no session providers are added beyond the Cast framework's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    override fun getCastOptions(context: Context): CastOptions {
        // The module is looked up on the application context on every call, and both the receiver
        // ID and the feature flags below come from it.
        val chromecastModule = ServiceLocator.get(
            context.applicationContext,
            ChromecastModuleServices::class.java,
        )

        val receiverApplicationId = chromecastModule.receiverApplicationId()
        val expandedControllerActivityClassName = HomeActivity::class.java.name
        val isNativeAndroidReceiverEnabled = chromecastModule
            .featureFlags()
            .isEnabled(FeatureFlag.ENABLE_NATIVE_ANDROID_CAST_RECEIVER)

        val notificationOptions = NotificationOptions.Builder()
            .setActions(
                listOf(
                    "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                    "com.google.android.gms.cast.framework.action.STOP_CASTING"
                ),
                // Show "Play/Pause", "Stop casting" button in compact mode
                intArrayOf(0, 1),
            )
            .c(SMALL_ICON_DRAWABLE_RESOURCE_ID)
            .d(expandedControllerActivityClassName)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .b(expandedControllerActivityClassName)
            .build()

        // The native Android receiver flag read above is carried into the launch options here.
        val launchOptions = LaunchOptions.Builder()
            .b(isNativeAndroidReceiverEnabled)
            .build()

        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .d(receiverApplicationId)
            .setCastMediaOptions(mediaOptions)
            .e(true)
            .build()
    }
}
