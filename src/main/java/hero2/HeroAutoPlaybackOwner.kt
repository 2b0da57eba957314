package hero2

import playback2.ScreenDefaults

/**
 * Data class, so two owners with the same path compare equal.
 */
internal data class HeroAutoPlaybackOwner(val path: String?) : ScreenDefaults {
    /** Owners of one page's hero share an id, so their sessions are told apart by the page's path. */
    override val ownerId: String get() = "hero:$path"
}
