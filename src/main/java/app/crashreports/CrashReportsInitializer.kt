/*
 * Registers the NDK crash reporting feature on an SDK core, using the holder's default core when
 * none is given.
 */
package app.crashreports

import app.analytics.AnalyticsCore
import app.featurehost.FeatureHost
import app.sdkcore.SdkCoreHolder
import com.datadog.android.ndk.internal.NdkCrashReportsFeature

object CrashReportsInitializer {
    @JvmOverloads
    @JvmStatic
    fun register(sdkCore: AnalyticsCore = SdkCoreHolder.getDefault()) {
        // The cast throws if the core is not also a FeatureHost.
        val featureHost = sdkCore as FeatureHost
        featureHost.registerFeature(NdkCrashReportsFeature(featureHost))
    }
}
