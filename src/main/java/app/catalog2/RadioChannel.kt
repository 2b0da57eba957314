/*
 * Holds a radio channel's id, title, logo URL, colors and URL as a titled asset.
 */
package app.catalog2

data class RadioChannel(
    override val id: String,
    override val title: String,
    val logoUrl: String,
    val colors: AssetColors,
    val url: String,
) : TitledAsset
