/*
 * Teaser pointing at a page, with texts, styling, images, tier markings, a path and a path label.
 */
package app.catalog2

data class PageTeaser(
    override val id: String,
    override val title: String,
    val description: String?,
    val information: String?,
    val colors: AssetColors,
    val images: AssetImages,
    val markings: Set<VideoTier>,
    val path: String,
    val pathText: String,
) : TitledAsset
