/*
 * Holds the tracing features for an analytics core and swaps them as a context is attached or the
 * module is reset. attachContext builds a fresh TraceFeature as tracker and a LegacyTraceFeature
 * as analyticsTracker, both drawing on the core's context provider, and raises the ready flag.
 * initialize puts a no-op tracker in place, closes and drops the analytics tracker and lowers the
 * flag. Both methods close any existing analyticsTracker first, so the module holds at most one
 * open instance at a time.
 */
package app.core

import android.content.Context
import app.analytics.AnalyticsCore
import app.analytics.ConfigurableFeature
import app.tracing.LegacyTraceFeature
import app.tracing.NoOpTraceFeature
import app.tracing.TraceFeature
import features.FeatureConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.FeatureLifecycle
import providers.AuthenticationProvider
import providers.DeviceInfoProvider
import providers.LegacyAuthenticationProvider
import providers.UserInfoProvider
import resources.ClosableResource

internal class CoreModule(
  private val sdkCore: AnalyticsCore,
) : ConfigurableFeature {
  override val name: String = "core-module"
  /**
   * Built on first access, using only the builder's defaults.
   */
  override val settings by lazy {
    CoreConfig.Builder()
      .build()
  }
  override val configuration: FeatureConfiguration? = null

  /**
   * Each call builds new providers from the core's context provider, which also serves as the
   * internal logger.
   */
  private fun createTracker(sdkCore: AnalyticsCore): FeatureLifecycle {
    val contextProvider = sdkCore.getContextProvider()

      return TraceFeature(
        sdkCore = sdkCore,
        authenticationProvider = AuthenticationProvider(configured),
        userInfoProvider = UserInfoProvider(null, contextProvider),
        deviceInfoProvider = DeviceInfoProvider(contextProvider),
        internalLogger = contextProvider,
      )
  }

  private fun createAnalyticsTracker(sdkCore: AnalyticsCore): ClosableResource {
    val contextProvider = sdkCore.getContextProvider()
    return LegacyTraceFeature(
      sdkCore = sdkCore,
      authenticationProvider = LegacyAuthenticationProvider(configured),
      userInfoProvider = UserInfoProvider(null, contextProvider),
      deviceInfoProvider = DeviceInfoProvider(contextProvider),
      internalLogger = contextProvider,
    )
  }

  override fun initialize() {
    // Swap in a tracker that does nothing until a context is attached again
    tracker = NoOpTraceFeature()
    analyticsTracker?.close()
    analyticsTracker = null
    isReady.set(false)
  }

  override fun attachContext(appContext: Context) {
    tracker = createTracker(sdkCore)
    // Closing before replacing keeps a repeated attach from leaving the earlier resource open.
    analyticsTracker?.close()
    analyticsTracker = createAnalyticsTracker(sdkCore)
    isReady.set(true)
  }

  companion object

  internal var tracker: FeatureLifecycle? = null
  internal var analyticsTracker: ClosableResource? = null
  private var configured: Boolean = false

  private var isReady: AtomicBoolean = AtomicBoolean(false)
}
