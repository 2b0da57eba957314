/*
 * Turns a movie's first brand into a brand-logo image URL, using one fixed cover-image profile
 * name.
 */
package app.movie

import coverimages.CoverImageProfile
import de.renmezo.pluggable.core.apollo.Image
import app.model2.Movie

private fun List<Image>?.findBrandLogo() =
    CoverImageProfile.buildImageUrl(this, Image.ImageType.BRAND_LOGO, "nextgen-aosphone-artlogo-183x75")

/**
 * Yields null when brands is null or empty. Only the first brand's images are searched.
 */
fun Movie.getBrandLogo() = brands?.takeIf { it.isNotEmpty() }?.let { it[0].images.findBrandLogo() }
