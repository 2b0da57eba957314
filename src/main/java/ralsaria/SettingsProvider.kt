package ralsaria

/** The settings of the VIP feature: whether Plus benefits are offered, read on each call. */
class SettingsProvider(private val hasPremium: () -> Boolean) {
    fun isPlusEnabled(): () -> Boolean = hasPremium
}
