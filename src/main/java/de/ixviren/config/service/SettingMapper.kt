/*
 * Turns a parsed config-service response into the app's remote config. toAppConfig is the only
 * public entry; it calls one private builder per section (update notice, performance metrics,
 * player settings, feature flags), and each builder handles its own missing input. Player settings
 * are split again into ad, URL and timeout parts, and the ad part depends on the device platform
 * passed to the constructor.
 */
package de.ixviren.config.service

import config.model.AppConfig
import config.model.PlayerAdsConfig
import config.model.PlayerRemoteConfig
import config.model.PlayerUrlsHolder
import config.model.RemoteConfigOptions
import config.model.SomConfiguration
import config.model.UpdateNotice
import device2.DevicePlatform
import kotlin.time.Duration.Companion.milliseconds
import metrics.ThroughputSanitizer

internal class SettingMapper(private val platform: DevicePlatform) {
    /**
     * Returns null when the reporting strategy or its flag list is missing, and drops entries
     * without a key. So a list of keys a, null and b gives a and b.
     */
    private fun extractFeatureFlagKeys(settingJson: SettingJson): List<String>? {
        val reportingStrategy = settingJson.reportingStrategy ?: return null
        val featureFlags = reportingStrategy.featureFlagStatus ?: return null
        return featureFlags.mapNotNull { featureFlag -> featureFlag.key }
    }

    private fun throughputByMetric(settingJson: SettingJson): Map<String, Int>? {
        val reportingStrategy = settingJson.reportingStrategy ?: return null
        // A missing metrics list gives an empty map rather than null, unlike the feature flag
        // list; null here only means there was no reporting strategy at all.
        val performanceMetrics = reportingStrategy.performanceMetrics ?: return emptyMap()
        // If a key appears twice, associate keeps the later entry, so a=10 followed by a=20 gives
        // a=20 before sanitizing.
        val rawStats = performanceMetrics.associate { metric -> metric.key to metric.throughputInPercent }
        return ThroughputSanitizer.sanitize(rawStats) ?: emptyMap()
    }

    private fun createSomQueryIntegration(player: SettingJson.PlayerJson): PlayerAdsConfig {
        // Fire TV reads only the fireTv id and every other device reads only defaultId, with no
        // fallback between them. A SomConfiguration is still built when the id is null.
        val somQueryId = when {
            platform.isFireTv -> player.config?.somQueryIntegrationIds?.fireTv
            else -> player.config?.somQueryIntegrationIds?.defaultId
        }
        return PlayerAdsConfig(SomConfiguration(somQueryId))
    }

    private fun createPlayerConfig(player: SettingJson.PlayerJson): PlayerRemoteConfig {
        return PlayerRemoteConfig(
            ads = createSomQueryIntegration(player),
            urls = createUrlConfig(player),
            watchTimeLimit = player.config?.watchTimeLimit,
            maxBufferMs = player.config?.maxBufferMs,
            connectTimeout = player.config?.connectTimeout?.milliseconds,
            readTimeout = player.config?.readTimeout?.milliseconds,
        )
    }

    private fun createUrlConfig(player: SettingJson.PlayerJson): PlayerUrlsHolder = PlayerUrlsHolder(
        downloadUrl = player.url,
        entitlementBaseUrl = player.config?.entitlementBaseUrl,
        heartbeatBaseUrl = player.config?.heartbeatBaseUrl,
        playbackApiBaseUrl = player.config?.playbackApiBaseUrl,
        eventCollectorBaseUrl = player.config?.eventCollectorBaseUrl,
        somqueryBaseUrl = player.config?.somqueryBaseUrl,
        concurrentStreamingServiceBaseUrl = player.config?.concurrentStreamingServiceBaseUrl,
    )

    private fun createUpdateAlert(settingJson: SettingJson): UpdateNotice? {
        val updateAlert = settingJson.updateAlert

        // An alert that is present but inactive gives no notice at all.
        if (updateAlert != null && updateAlert.active) {
            return UpdateNotice(
                message = updateAlert.title,
                forcedUpdate = updateAlert.allowAppStart.not(),
            )
        }
        return null
    }

    fun toAppConfig(settingJson: SettingJson?): AppConfig? {
        // Null is returned only for null input; any non-null response gives a config, even if
        // every section is null.
        if (settingJson == null) return null

        return RemoteConfigOptions(
            updateNotice = createUpdateAlert(settingJson),
            performanceMetricsConfigs = throughputByMetric(settingJson),
            playerRemoteConfig = settingJson.player?.let { createPlayerConfig(it) },
            featureFlagTracking = extractFeatureFlagKeys(settingJson),
        )
    }
}
