/*
 * Data-class implementation of AppConfig; all four overridden properties are nullable and may be
 * absent.
 */
package config.model

data class RemoteConfigOptions(
    override val updateNotice: UpdateNotice?,
    override val performanceMetricsConfigs: Map<String, Int>?,
    override val playerRemoteConfig: PlayerRemoteConfig?,
    override val featureFlagTracking: List<String>?
) : AppConfig
