/*
 * Answers flag questions for one device platform, tenant and build type, all fixed at
 * construction. isEnabled only checks a set built once in the constructor: four base flags, plus
 * extras for the tenant. valueFor maps single flags to a FlagValue (Fixed, Dynamic, Default or
 * Empty) based on platform, tenant or build type, and the two methods never consult each other.
 * AppConfigModule.createFeatureFlags passes an instance to DefaultFeatureFlags as its behavior.
 */
package app.config2

import build.BuildType
import coreflags.CoreFeatureFlag
import device2.DevicePlatform
import featureflags.FeatureFlag
import featureflags.FeatureFlagBehavior
import featureflags.FlagValue
import pluggableflags.PluggableFeatureFlag
import py.Country as Tenant

class FeatureFlags(
    private val platform: DevicePlatform,
    private val tenant: Tenant,
    private val appBuildType: BuildType
) : FeatureFlagBehavior {
    private val allFlags by lazy {
        CoreFeatureFlag.entries + PluggableFeatureFlag.entries
    }
    /**
     * Built eagerly when the object is created. Because the tenant cannot change, this set never
     * changes afterwards.
     */
    private val enabledFlags = buildEnabledFlags()

    private fun buildEnabledFlags(): Set<FeatureFlag> {
        val baseEnabledFlags = setOf(
            CoreFeatureFlag.ENABLED_BY_DEFAULT,
            CoreFeatureFlag.ENABLE_GQL_MESH_HEADER,
            PluggableFeatureFlag.ENABLE_CMP,
            PluggableFeatureFlag.DOWNLOADS
        )
        // The when has no else branch, so each tenant must be listed here.
        val concreteTenantEnabledFlags = when (tenant) {
            Tenant.GERMANY -> setOf(
                PluggableFeatureFlag.HLS_STREAMING_PROTOCOL_VOD,
                PluggableFeatureFlag.HLS_STREAMING_PROTOCOL_LIVE,

                PluggableFeatureFlag.OMNI_PLAYER_ADS,
                PluggableFeatureFlag.OMNI_PLAYER_ADS_ENABLE_NONCE,
                PluggableFeatureFlag.OMNI_PLAYER_FOR_VOD, // Omniplayer: VOD
                PluggableFeatureFlag.NEW_LIVE_TV,
                PluggableFeatureFlag.ENABLE_OMNI_PLAYER_IN_DAVE, // New Player in Dave
                PluggableFeatureFlag.NEW_PLAYBACK_PIP_MODE,
                PluggableFeatureFlag.NEW_CHROMECAST, // Chromecast
                PluggableFeatureFlag.ENABLE_LIVE_DISCOVERY,
                PluggableFeatureFlag.GENRE_LANE_LIVE_DISCOVERY
            )
            // Austria and Switzerland add nothing, so they end up with only the four base flags.
            Tenant.AUSTRIA -> setOf(

            )
            Tenant.SWITZERLAND -> setOf(

            )
        }

        // The union for Germany holds 4 base flags plus 11 tenant flags, 15 in total. For the
        // other tenants it holds 4.
        return baseEnabledFlags + concreteTenantEnabledFlags
    }

    /**
     * Determines if the Public Value Channels (PVC) feature flag should be enabled for the given tenant.
     */
    private fun publicValueChannelsValue() =
        when (tenant) {
            Tenant.GERMANY -> FlagValue.Default
            // Only Austria pins this flag to true. Germany gets Default and Switzerland gets
            // Empty.
            Tenant.AUSTRIA -> FlagValue.Fixed(true)
            Tenant.SWITZERLAND -> FlagValue.Empty
        }

    private fun subscriptionsValue() =
        when (tenant) {
            Tenant.GERMANY,
            Tenant.SWITZERLAND -> FlagValue.Default

            // Austria is the only tenant whose result depends on the build type: Empty in
            // production, Fixed(true) in any other build.
            Tenant.AUSTRIA ->
                if (appBuildType.isProduction()) {
                    FlagValue.Empty
                } else {
                    FlagValue.Fixed(true)
                }
        }

    /**
     * Ignores valueFor. For example, GENRE_LANE_LIVE_DISCOVERY is enabled for Germany in every
     * build, while valueFor reports Dynamic(debug or QA) for it.
     */
    override fun isEnabled(flag: FeatureFlag): Boolean {
        return enabledFlags.contains(flag)
    }

    override fun valueFor(flag: FeatureFlag): FlagValue =
        when (flag) {
            PluggableFeatureFlag.ENABLE_INTERACTIVITY_MOBILES ->
                FlagValue.Fixed(platform.isPhone)
            // Tablets and Fire tablets both count. Phones are handled by the mobile flag above.
            PluggableFeatureFlag.ENABLE_INTERACTIVITY_TABLETS ->
                FlagValue.Fixed(platform.isTablet || platform.isFireTablet)
            // Dynamic carries true only in production builds, for this flag and the Braze flag
            // below.
            PluggableFeatureFlag.ENABLE_USER_INFO_SCREEN ->
                FlagValue.Dynamic(appBuildType.isProduction())
            PluggableFeatureFlag.ENABLE_BRAZE_IN_APP_NOTIFICATIONS ->
                FlagValue.Dynamic(appBuildType.isProduction())
            CoreFeatureFlag.USE_CONFIG_TRANSLATIONS ->
                FlagValue.Default
            PluggableFeatureFlag.NON_PRODUCTION_ONLY ->
                FlagValue.Fixed(!appBuildType.isProduction())
            CoreFeatureFlag.ENABLE_SHOW_NEW_PLAYER_DEBUG_MARKER ->
                FlagValue.Fixed(!appBuildType.isProduction())
            CoreFeatureFlag.ENABLE_SUBSCRIPTIONS ->
                subscriptionsValue()
            // The video and static Nielsen flags, and the promo-channel flag, are Fixed(true) only
            // for Germany.
            CoreFeatureFlag.ENABLE_NIELSEN_VIDEO_TRACKING ->
                FlagValue.Fixed(tenant == Tenant.GERMANY)
            PluggableFeatureFlag.ENABLE_NIELSEN_STATIC_TRACKING ->
                FlagValue.Fixed(tenant == Tenant.GERMANY)
            // Dynamic(false) only for Switzerland.
            PluggableFeatureFlag.ENABLE_SPORTS_HOME ->
                FlagValue.Dynamic(tenant != Tenant.SWITZERLAND)
            CoreFeatureFlag.ENABLE_PUBLIC_VALUE_CHANNELS_FOR_AUSTRIA ->
                publicValueChannelsValue()
            PluggableFeatureFlag.ENABLE_PELVETEC_PROMO_CHANNELS ->
                FlagValue.Fixed(tenant == Tenant.GERMANY)
            PluggableFeatureFlag.GENRE_LANE_LIVE_DISCOVERY ->
                FlagValue.Dynamic(appBuildType.isDebug() || appBuildType.isQa())
            CoreFeatureFlag.ENABLE_LEAK_CANARY ->
                FlagValue.Fixed(appBuildType.isDebug())
            PluggableFeatureFlag.COLLECTION_LANE ->
                FlagValue.Dynamic(appBuildType.isDebug() || appBuildType.isQa())
            // Same pattern as Austria's subscriptions, but applied to every tenant.
            PluggableFeatureFlag.IGNORE_APP_UPDATES ->
                if (appBuildType.isProduction()) {
                    FlagValue.Empty
                } else {
                    FlagValue.Fixed(true)
                }
            PluggableFeatureFlag.ENABLE_INHOUSE_USERFEEDBACK_SERVICE ->
                FlagValue.Dynamic(appBuildType.isDebug())
            else ->
                FlagValue.Fixed(true)
        }
}
