package app.settings.inject

/**
 * @param subscriptionsSupported defines whether in-app subscriptions are supported or not
 * @param canEnableRalsaRia defines whether the VIP account can be enabled
 */
data class SettingsConfig(
    val subscriptionsSupported: () -> Boolean,
    val canEnableRalsaRia: () -> Boolean
)
