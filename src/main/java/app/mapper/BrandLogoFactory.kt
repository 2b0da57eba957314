package app.mapper

import de.renmezo.pluggable.core.apollo.Image

/**
 * Builds a BRAND_LOGO image with a single VIBRANT accent colour. The trailing positional argument
 * is null.
 */
fun createBrandLogo(imageUrl: String?, imageAccentColor: String?) = Image(
    imageType = Image.ImageType.BRAND_LOGO,
    url = imageUrl,
    accentColors = listOf(Image.AccentColor(
        colors = listOf(Image.Color(
            hexColor = imageAccentColor,
            type = Image.Color.Format.HEX)),
        category = Image.AccentColor.Category.VIBRANT
    )),
    null
)
