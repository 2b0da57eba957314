/*
 * Tests SportsMatch.getBrandLogo. It uses only the first brand's BRAND_LOGO image and appends a
 * phone art-logo profile to its URL. A first brand without a logo, an empty brand list and a null
 * brand list all give null, even when a later brand has a logo.
 */
package app.cover.holder

import app.model2.SportsMatch
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.brand.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BrandLogoTest {

    /**
     * The id doubles as the channel id; only the images vary between brands.
     */
    private fun brand(id: String, vararg images: Image) = Brand(id = id, channelId = id, images = images.toList())

    @Test
    fun `the first brand's logo is built with the phone logo profile, and only that brand counts`() {
        val match = SportsMatch(
            id = "m-1",
            brands = listOf(
                brand("b-1", Image(Image.ImageType.PRIMARY, "img/p"), Image(Image.ImageType.BRAND_LOGO, "img/1")),
                brand("b-2", Image(Image.ImageType.BRAND_LOGO, "img/2")),
            ),
        )
        // "img/1" plus "/profile:…" shows that the PRIMARY image of the first brand is skipped and
        // the logo URL gets the profile suffix appended.
        assertEquals("img/1/profile:nextgen-aosphone-artlogo-183x75", match.getBrandLogo())

        // A first brand without a logo gives null; the second brand's logo is not used.
        val withoutLogo = match.copy(brands = listOf(brand("b-1", Image(Image.ImageType.PRIMARY, "img/p")), brand("b-2", Image(Image.ImageType.BRAND_LOGO, "img/2"))))
        assertNull(withoutLogo.getBrandLogo())
        assertNull(match.copy(brands = emptyList()).getBrandLogo())
        assertNull(match.copy(brands = null).getBrandLogo())
    }
}
