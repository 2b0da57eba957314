/*
 * Checks findAccentHexColor on image lists built by a helper. Each image carries one hex accent,
 * or no accents at all when the color type is null.
 */
package de.renmezo.pluggable.core.apollo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentUtilsTest {

    /**
     * A null colorType leaves accentsColors null rather than an empty list.
     */
    private fun image(type: Image.ImageType, colorType: Image.AccentColor.ColorType?) = Image(
        type = type,
        url = "https://img",
        accentsColors = colorType?.let {
            listOf(Image.AccentColor(listOf(Image.ColorValue("#ABCDEF", Image.ColorValue.ValueType.HEX)), it))
        }
    )

    @Test
    fun `accent color is read from the first image of the type only`() {
        val images = listOf(
            image(Image.ImageType.PRIMARY, null),
            image(Image.ImageType.PRIMARY, Image.AccentColor.ColorType.VIBRANT),
        )

        assertNull(images.findAccentHexColor())
    }

    @Test
    fun `accent color of the asked color type is returned as hex`() {
        val images = listOf(image(Image.ImageType.PRIMARY, Image.AccentColor.ColorType.DARK_VIBRANT))

        assertEquals("#ABCDEF", images.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT))
        // With no color type given, the DARK_VIBRANT accent is not returned, so the default type
        // is a different one.
        assertNull(images.findAccentHexColor())
    }
}
