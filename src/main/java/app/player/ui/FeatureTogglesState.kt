package app.player.ui

/**
 * As a data class, two instances are equal when all flags match. Each flag defaults to false.
 */
@Deprecated("Do not use internal feature flags via composition locals")
data class FeatureTogglesState(
    val isDebugMarkerEnabled: Boolean = false,
    val isCurrentPositionEnabled: Boolean = false,
    val isLargeNavigationDelayEnabled: Boolean = false,
    val isTrickplayEnabled: Boolean = false,
    val isSeekingOverScrubbingFocusEnabled: Boolean = false,
    val isAudioDescriptionEnabled: Boolean = false,
)
