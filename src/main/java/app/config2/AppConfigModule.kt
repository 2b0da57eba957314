/*
 * Builds the feature-flag and LaunchDarkly objects the app needs. createFeatureFlags joins local
 * flags, a remote provider and a FeatureFlags behavior into a DefaultFeatureFlags repository.
 * createConfig derives the logging switch, the environment and the flag context from the build
 * type and device platform. createClient takes that config, along with the Application, to make
 * the LaunchDarklyProvider.
 */
package app.config2

import android.app.Application
import build.BuildType
import coreflags.CoreFeatureFlag
import device2.DevicePlatform
import featureflags.DefaultFeatureFlags
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlagRepository
import featureflags.FlagContext
import featureflags.LocalFlags
import analytics.params.AvailableFeatureFlags
import analytics.params.EventParamsBuilder
import analytics.params.ParamKeys
import launchdarkly.Environment2 as Environment
import launchdarkly.LaunchDarklyConfig
import launchdarkly.LaunchDarklyProvider
import pluggableflags.PluggableFeatureFlag

internal class AppConfigModule {

    /**
     * Lists every core flag first, then every pluggable flag, in one AvailableFeatureFlags.
     */
    fun collectFlags(): AvailableFeatureFlags = AvailableFeatureFlags(
        CoreFeatureFlag.entries.toList() + PluggableFeatureFlag.entries.toList()
    )

    fun createFeatureFlags(
        localFlags: LocalFlags,
        remoteFlags: FeatureFlagProvider,
        featureFlagsBehavior: FeatureFlags
    ): FeatureFlagRepository = DefaultFeatureFlags(localFlags, remoteFlags, featureFlagsBehavior)

    fun createConfig(
        buildType: BuildType,
        contextBuilder: EventParamsBuilder,
        platform: DevicePlatform
    ): LaunchDarklyConfig {
        val enableLogging: Boolean = buildType.isLoggingEnabled()
        // DEBUG maps to DEV and QA maps to STAGING. Every other build type, such as a staging or
        // production build, falls through to PROD.
        val environment: Environment = when(buildType) {
            BuildType.DEBUG -> Environment.DEV
            BuildType.QA -> Environment.STAGING
            else -> Environment.PROD
        }
        // Merges the event-params context with a second context. The second one holds the fixed
        // platform value "android" and the device type's friendly name.
        val context: FlagContext = contextBuilder.build().merge(
            FlagContext.FlagContextBuilder()
                .add(ParamKeys.platform(), "android")
                .add(ParamKeys.deviceType(), platform.deviceType.friendlyName)
                .build()
        )
        return LaunchDarklyConfig(enableLogging, environment, context)
    }

    fun createClient(application: Application, config: LaunchDarklyConfig): LaunchDarklyProvider {
        return LaunchDarklyProvider(application, config)
    }
}
