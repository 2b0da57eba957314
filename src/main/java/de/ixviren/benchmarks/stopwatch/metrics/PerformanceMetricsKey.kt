/*
 * Lists the app's timed performance measurements, each pairing a readable metric name with the
 * string key it is tracked under. The companion lookups turn either string back into its entry by
 * an exact, case-sensitive linear scan, and they return null when nothing matches. Every
 * metricName and every trackingKey listed here is distinct, so at most one entry can match.
 */
package de.ixviren.benchmarks.stopwatch.metrics

import androidx.annotation.Keep

enum class PerformanceMetricsKey(val metricName: String, val trackingKey: String) {
    @Keep
    HomePageLoadingDurationKey("HomePageLoadingDuration", "HPLD"),

    @Keep
    HomePageWarmLoadingDurationKey("HomePageWarmLoadingDuration", "HPWLD"),

    @Keep
    ClickToPlayDurationKey("ClickToPlayDuration", "click_to_play_duration"),

    @Keep
    EpgChannelSwitchDurationKey("EpgChannelSwitchDuration", "EGPCS"),

    @Keep
    OldPlayerTimeToPlaybackReadyDurationKey("OldPlayerTimeToPlaybackReadyDuration", "old_player_time_to_playback_ready"),

    @Keep
    NewPlayerTimeToPlaybackReadyDurationKey("NewPlayerTimeToPlaybackReadyDuration", "nnp_load_sources_measurement"),

    @Keep
    NewPlayerInitPlayerDurationKey("NewPlayerInitPlayerDuration", "nnp_js_player_init_measurement"),

    @Keep
    NewPlayerPlayPauseDurationKey("NewPlayerPlayPauseDuration", "nnp_play_pause_measurement"),

    @Keep
    StartupLibrariesInitializationDurationKey("StartupLibrariesInitializationDuration", "startup_libraries_initialization_duration"),

    @Keep
    LaunchDarklyInitializationDurationKey("LaunchDarklyInitializationDuration", "launchdarkly_initialization_duration"),

    @Keep
    CmpTVInitializationDurationKey("CmpTVInitializationDuration", "cmp_tv_initialization_duration"),

    @Keep
    CmpDataFetchKey("CmpDataFetchDuration", "cmp_tv_fetch_duration"),

    @Keep
    AdSdkInitializationKey("adSdkInitializationTime", "adsdk_initialization_time"),

    @Keep
    AppConfigInitializationDurationKey("AppConfigInitializationDuration", "app_config_initialization_duration"),

    @Keep
    SplashFirstStageDurationKey("SplashFirstStageDuration", "splash_first_stage_initialization_duration"),

    @Keep
    AppSettingsInitializationDurationKey("AppSettingsInitializationDuration", "app_settings_initialization_duration"),

    @Keep
    FetchAmazonPaymentReceiptDurationKey("FetchAmazonPaymentReceiptDuration", "fetch_amazon_payment_receipt_duration"),

    @Keep
    AmazonSdkPaymentFetchDuration("AmazonSdkPaymentFetchDuration", "amazon_sdk_payment_receipt_duration"),

    @Keep
    AlexaInitDurationKey("AlexaInitDuration", "alexa_init_duration"),

    /**
     * Both strings are the same here, so any of the three lookups finds this entry from "TTFD".
     */
    @Keep
    TTFD("TTFD", "TTFD"),

    @Keep
    ActivityInitDurationKey("ActivityInitDuration", "activity_create_duration"),

    @Keep
    AppInitializerKey("AppInitializerDuration", "app_initializer_duration"),

    @Keep
    ApplicationInitDurationKey("ApplicationInitDuration", "application_create_duration");

    companion object {
        @JvmStatic
        fun findByTrackingKey(key: String): PerformanceMetricsKey? {
            // values() builds a fresh array on each call, and find returns the first entry whose
            // trackingKey equals key, or null.
            return values().find { it.trackingKey == key }
        }

        @JvmStatic
        fun findByMetricName(name: String): PerformanceMetricsKey? {
            return values().find { it.metricName == name }
        }

        @JvmStatic
        fun findByTrackingName(name: String): PerformanceMetricsKey? {
            // Compares trackingKey, as findByTrackingKey does. For example, "HPLD" gives
            // HomePageLoadingDurationKey from either lookup, while "HomePageLoadingDuration" gives
            // null here and matches only through findByMetricName.
            return values().find { it.trackingKey == name }
        }
    }
}
