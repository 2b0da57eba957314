/*
 * Maps an InteractivityItem onto an InteractivityItemCover by copying its id, product
 * interactivity id, headline, show title and markings and deriving images and the dark vibrant
 * colour, while every other field is fixed to null or false.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import app.model2.InteractivityItem

object InteractivityCoverMapper {

    fun toCover(input: InteractivityItem): InteractivityItemCover {
        // darkVibrantColor is null when the item has no images, because the safe call stops before
        // findAccentHexColor runs.
        return InteractivityItemCover(
            id = input.id,
            texts = null,
            vibrantColor = null,
            darkVibrantColor = input.images?.findAccentHexColor(),
            images = CoverImageMapper.toCoverImages(input.images),
            brands = null,
            genres = null,
            isPremium = false,
            isPreview = false,
            isHD = false,
            isWithAds = false,
            contentType = null,
            licenseTypes = null,
            tracking = null,
            productInteractivityId = input.productInteractivityId,
            headline = input.headline,
            showTitle = input.showTitle,
            markings = input.markings
        )
    }

}
