package app.di2

import android.content.Context
import build.BuildType
import build.flavor.BuildFlavor
import datadog.DatadogConfig
import datadog.DatadogEnvironment
import de.renmezo.prirodor.R

/**
 * Datadog bindings of the app's component: the environment follows the build type, and consent stays
 * pending until given, so tracking starts disabled.
 */
class DatadogModule {
    fun provideDatadogConfig(context: Context, buildType: BuildType, buildFlavor: BuildFlavor): DatadogConfig =
        DatadogConfig(
            applicationId = context.getString(R.string.datadog_application_id),
            clientToken = context.getString(R.string.datadog_client_token),
            appVariant = buildFlavor.value,
            environment = when {
                buildType.isProduction() -> DatadogEnvironment.PROD
                buildType.isStaging() -> DatadogEnvironment.STAGE
                else -> DatadogEnvironment.DEV
            }.environmentName,
            trackingEnabled = false,
            reportNonFatalEnabled = true,
            devModeEnabled = buildType.isDebug(),
        )
}
