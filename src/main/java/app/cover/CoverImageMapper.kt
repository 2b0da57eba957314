/*
 * Converts image records into cover images, dropping any record that is null, has no URL or has a
 * blank URL, and attaching its vibrant and dark vibrant accent colors. The list method runs each
 * element through the single-image method and removes the nulls, so its result can be shorter than
 * its input.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.cover.CoverImage

object CoverImageMapper {

    private fun findAccentColor(colors: List<Image.AccentColor>?, type: Image.AccentColor.ColorType): Int? {
        // Takes the first accent entry of the requested type, then that entry's first HEX value; a
        // missing list, entry or value leaves hex null before conversion.
        val hex = colors
            ?.firstOrNull { it.type == type }
            ?.colors
            ?.firstOrNull { it.type == Image.ColorValue.ValueType.HEX }
            ?.value
        return hex.colorToInt()
    }

    fun toCoverImage(image: Image?): CoverImage? {
        if (image == null) {
            return null
        }

        val url = image.url ?: return null
        if (url.isBlank()) {
            return null
        }

        val type = image.type
        val colorVibrant = findAccentColor(image.accentsColors, Image.AccentColor.ColorType.VIBRANT)
        val colorDarkVibrant = findAccentColor(image.accentsColors, Image.AccentColor.ColorType.DARK_VIBRANT)

        return CoverImage(url, type, colorVibrant, colorDarkVibrant)
    }

    fun toCoverImages(images: List<Image>?): List<CoverImage>? {
        return images?.mapNotNull { toCoverImage(it) }
    }
}
