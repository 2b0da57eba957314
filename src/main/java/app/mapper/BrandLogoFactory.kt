/*
 * Builds a brand-logo Image from a URL and one hex accent color, wrapped as a single VIBRANT
 * accent, with the last positional argument passed as null.
 */
package app.mapper

import de.renmezo.pluggable.core.apollo.Image

fun createBrandLogo(imageUrl: String?, imageAccentColor: String?) = Image(
    type = Image.ImageType.BRAND_LOGO,
    url = imageUrl,
    accentsColors = listOf(Image.AccentColor(
        colors = listOf(Image.ColorValue(
            value = imageAccentColor,
            type = Image.ColorValue.ValueType.HEX)),
        type = Image.AccentColor.ColorType.VIBRANT
    )),
    null
)
