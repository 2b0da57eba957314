/*
 * Holds a livestream's title, logo, optional colors, quality and optional nielsenId.
 */
package app.catalog2

data class Livestream constructor(
    override val id: String,
    override val title: String,
    val logoUrl: String,
    val colors: AssetColors?,
    val quality: VideoQuality,
    val nielsenId: String?,
) : TitledAsset
