/*
 * Holds a genre entry with its title, image, vibrant color and required path.
 */
package app.catalog2

data class GenreItem constructor(
    override val id: String,
    override val title: String,
    val image: AssetImages,
    val color: VibrantColor,
    val path: String,
) : TitledAsset
