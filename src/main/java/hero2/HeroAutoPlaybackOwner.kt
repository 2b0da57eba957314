package hero2

import playback2.ScreenDefaults

/**
 * Data class, so two owners with the same path compare equal.
 */
private data class HeroAutoPlaybackOwner(val path: String?) : ScreenDefaults
