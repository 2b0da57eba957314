/*
 * Resolves the brand logo image URL for a match from its first brand's images, returning null when
 * there are no brands or images.
 */
package app.cover.holder

import coverimages.CoverImageProfile
import app.model2.SportsMatch
import de.renmezo.pluggable.core.apollo.Image

fun SportsMatch.getBrandLogo(): String? {
    val firstBrand = brands?.takeIf { it.isNotEmpty() }?.first()
    return firstBrand?.images?.findBrandLogo()
}

private fun List<Image>.findBrandLogo(): String? {
    return CoverImageProfile.buildImageUrl(this, Image.ImageType.BRAND_LOGO, "nextgen-aosphone-artlogo-183x75")
}
