/*
 * Wraps a map from ImageType to an image string in an inline value class; each getter looks up one
 * type and returns null when the map lacks that key.
 */
package app.catalog2

/**
 * Images keyed by [ImageType].
 */
@JvmInline
value class AssetImages internal constructor(private val items: Map<ImageType, String>) {
    val artLogo: String? get() = items[ImageType.ART_LOGO]

    val primary: String? get() = items[ImageType.PRIMARY]

    val heroPortrait: String? get() = items[ImageType.HERO_PORTRAIT]

    val heroLandscape: String? get() = items[ImageType.HERO_LANDSCAPE]

    val liveStill: String? get() = items[ImageType.LIVE_STILL]

    val background: String? get() = items[ImageType.BACKGROUND]
}
