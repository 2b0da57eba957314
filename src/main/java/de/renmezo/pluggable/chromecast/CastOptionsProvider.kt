/*
 * Builds the cast framework's options on request by reading a receiver ID, an activity title and
 * one feature flag from an entry point. It then nests the notification options inside media
 * options and combines them with launch options and the receiver ID into one CastOptions. The
 * title feeds both the notification and the media builder, and the flag feeds only the launch
 * builder. No additional session providers are offered.
 */
package de.renmezo.pluggable.chromecast

import featureconfig.FeatureConfig
import pluggableflags.PluggableFeatureFlag as FeatureFlag

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

import castframework.CastSessionSource
import castframework.SessionOptionsSource
import di.ComponentEntryPoint
import di.EntryPointAccessor

class CastOptionsProvider : SessionOptionsSource {

    companion object {
        private val SMALL_ICON_DRAWABLE_RESOURCE_ID = R.drawable.cast_ic_notification_small_icon
    }

    override fun getCastOptions(context: Context): CastOptions {
        // The entry point is looked up on the application context, so the same graph serves
        // whichever context the framework passes in.
        val castConfig = EntryPointAccessor.get(context.applicationContext, CastConfig::class.java)
        val receiverApplicationId = castConfig.getReceiverApplicationId()
        val title = castConfig.getCastActivityTitle()
        val nativeReceiverEnabled = castConfig
            .getFeatureFlags()
            .isEnabled(FeatureFlag.ENABLE_NATIVE_ANDROID_CAST_RECEIVER)

        // The int array picks, by position in the list above, which actions appear in the compact
        // notification; here that is both of them.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(
                listOf(
                    "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                    "com.google.android.gms.cast.framework.action.STOP_CASTING"
                ),
                intArrayOf(0, 1)
            )
            .c(SMALL_ICON_DRAWABLE_RESOURCE_ID)
            .setTargetActivityClassName(title)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .b(title)
            .build()

        val launchOptions = LaunchOptions.Builder()
            .b(nativeReceiverEnabled)
            .build()

        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(receiverApplicationId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null means only the default cast session provider is used.
     */
    override fun getAdditionalSessionProviders(context: Context): List<CastSessionSource>? = null

    /**
     * Its implementation comes from the dependency graph and supplies every configurable value
     * that getCastOptions reads.
     */
    @ComponentEntryPoint
    interface CastConfig {
        fun getReceiverApplicationId(): String
        fun getCastActivityTitle(): String
        fun getFeatureFlags(): FeatureConfig
    }
}
