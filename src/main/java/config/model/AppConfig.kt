/*
 * Declares the app configuration settings as nullable properties, one per settings group.
 */
package config.model

interface AppConfig {
    val updateNotice: UpdateNotice?
    val featureFlagTracking: List<String>?
    val performanceMetricsConfigs: Map<String, Int>?
    val playerRemoteConfig: config.model.PlayerRemoteConfig?
}
