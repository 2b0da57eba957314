/*
 * Entry point that builds a LogsFeature from a configuration and registers it with an SDK core,
 * which defaults to the registry's shared instance.
 */
package app.logs

import app.analytics.AnalyticsCore
import app.core.SdkCore
import app.logs.internal.LogsFeature
import app.sdk.SdkRegistry

object Logs {

    @JvmStatic
    @JvmOverloads
    fun initialize(logsConfiguration: LogsConfiguration, sdkCore: SdkCore = SdkRegistry.getInstance()) {
        // The unchecked cast throws ClassCastException if the core is not an AnalyticsCore.
        val analytics = sdkCore as AnalyticsCore
        analytics.registerFeature(
            LogsFeature(
                analytics,
                logsConfiguration.customEndpointUrl,
                logsConfiguration.eventMapper
            )
        )
    }
}
