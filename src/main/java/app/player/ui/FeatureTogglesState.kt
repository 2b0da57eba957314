package app.player.ui

/**
 * As a data class, two instances are equal when all three flags match.
 */
@Deprecated("Do not use internal feature flags via composition locals")
data class FeatureTogglesState(
    val isDebugMarkerEnabled: Boolean,
    val isCurrentPositionEnabled: Boolean,
    val isLargeNavigationDelayEnabled: Boolean
)
