/*
 * Describes a page header: a TitledAsset with a required description, images and colors.
 */
package app.catalog2

data class PageHeader(
    override val id: String,
    override val title: String,
    val description: String,
    val images: AssetImages,
    val colors: AssetColors,
) : TitledAsset
