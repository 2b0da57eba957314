/*
 * Builds cover image URLs for each display context, choosing both which image types to look up and
 * which sizing profile string to attach. buildCoverImages picks the tablet or phone table from a
 * flag. Within that table, a `when` on the enum constant decides which image types fill which
 * CoverImages fields. Every field is resolved separately through buildImageUrl, which finds the
 * URL for one type in the list and appends a profile suffix. A field is null when the list is
 * null, when it holds no image of that type, or when the branch sets it to null outright.
 */
package coverimages

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findImageUrl

enum class CoverImageProfile(private val laneName: String) {

    /**
     * Each constant selects one branch in both the phone and the tablet `when`. Both are
     * exhaustive value-returning expressions, so a new constant will not compile until both get a
     * branch.
     */
    STANDARD_LANE_PROFILE("StandardLane"),
    FEATURED_LANE_PROFILE("FeaturedLane"),
    HERO_LANE_PROFILE("HeroLane"),
    DETAILS_PAGE_PROFILE("DetailsPage"),
    LIVE_LANE_PROFILE("LiveLane"),
    LOCATION_PROFILE("LocationOverlay");

    /**
     * Builds the cover images for the phone layout
     */
    private fun buildPhoneCoverImages(images: List<Image>?): CoverImages {
        // Each field below searches the same list on its own, so one missing image type leaves
        // only that field null.
        return when (this) {
            // Uses the primary image plus an art logo, and never a fallback.
            STANDARD_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aosphone-primary-243x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aosphone-artlogo-183x75"
                    ),
                    fallbackImageUrl = null
                )
            // Uses the same image types as the standard lane, but with larger profile sizes.
            FEATURED_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aosphone-primary-503x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aosphone-artlogo-210x86"
                    ),
                    fallbackImageUrl = null
                )
            // The main image is HERO_PORTRAIT, and the fallback looks up PRIMARY. The fallback can
            // therefore be non-null when the list has no hero portrait.
            HERO_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.HERO_PORTRAIT,
                        "nextgen-aosphone-heroportrait-563x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aosphone-artlogo-300x123"
                    ),
                    fallbackImageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aosphone-primary-503x"
                    )
                )
            // Uses the same types as the hero lane, but the main image gets the cut portrait
            // profile with a fixed height.
            DETAILS_PAGE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.HERO_PORTRAIT,
                        "nextgen-aosphone-heroportraitcut-563x780"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aosphone-artlogo-300x123"
                    ),
                    fallbackImageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aosphone-primary-503x"
                    )
                )
            // Only LIVE_STILL is looked up, and art logo and fallback stay null whatever the
            // input. The profile string here is the same one the tablet table uses.
            LIVE_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.LIVE_STILL,
                        "7tv-452x254"
                    ),
                    artLogoUrl = null,
                    fallbackImageUrl = null
                )
            // Only the location overlay image is resolved, and it reuses the details page portrait
            // cut profile.
            LOCATION_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.LOCATION_OVERLAY,
                        "nextgen-aosphone-heroportraitcut-563x780"
                    ),
                    artLogoUrl = null,
                    fallbackImageUrl = null
                )
        }
    }

    /**
     * Builds the cover images for the tablet layout
     */
    private fun buildTabletCoverImages(images: List<Image>?): CoverImages {
        // Mirrors the phone table with tablet profile strings. The hero and details branches
        // switch from portrait to landscape image types.
        return when (this) {
            STANDARD_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aostablet-primary-243x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aostablet-artlogo-183x75"
                    ),
                    fallbackImageUrl = null
                )
            FEATURED_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aostablet-primary-503x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aostablet-artlogo-210x86"
                    ),
                    fallbackImageUrl = null
                )
            // This is the only branch in either table that sets landscapeUrl. imageUrl and
            // landscapeUrl both look up HERO_LANDSCAPE and differ only in the profile suffix they
            // append.
            HERO_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.HERO_LANDSCAPE,
                        "nextgen-aostablet-heroportraitcut-1032x690"
                    ),
                    landscapeUrl = buildImageUrl(
                        images,
                        Image.ImageType.HERO_LANDSCAPE,
                        "nextgen-aostablet-herolandscapecut-1827x750"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aostablet-artlogo-300x123"
                    ),
                    fallbackImageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aostablet-primary-503x"
                    )
                )
            // Uses HERO_LANDSCAPE rather than the portrait type the phone details branch uses, and
            // the fallback is still PRIMARY.
            DETAILS_PAGE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.HERO_LANDSCAPE,
                        "nextgen-aostablet-herolandscape-1536x"
                    ),
                    artLogoUrl = buildImageUrl(
                        images,
                        Image.ImageType.ART_LOGO,
                        "nextgen-aostablet-artlogo-300x123"
                    ),
                    fallbackImageUrl = buildImageUrl(
                        images,
                        Image.ImageType.PRIMARY,
                        "nextgen-aostablet-primary-503x"
                    )
                )
            // Identical to the phone live branch, including the profile string.
            LIVE_LANE_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.LIVE_STILL,
                        "7tv-452x254"
                    ),
                    artLogoUrl = null,
                    fallbackImageUrl = null
                )
            // Looks up the same LOCATION_OVERLAY type as on phone, but with the tablet landscape
            // profile.
            LOCATION_PROFILE ->
                CoverImages(
                    imageUrl = buildImageUrl(
                        images,
                        Image.ImageType.LOCATION_OVERLAY,
                        "nextgen-aostablet-herolandscape-1536x"
                    ),
                    artLogoUrl = null,
                    fallbackImageUrl = null
                )
        }
    }

    /**
     * This is the public entry point. A null images list yields a CoverImages whose URL fields are
     * all null.
     */
    fun buildCoverImages(images: List<Image>?, isTablet: Boolean) = when (isTablet) {
        true -> buildTabletCoverImages(images)
        false -> buildPhoneCoverImages(images)
    }

    companion object {
        /**
         * The profile is appended only to a URL that was found. For example, a found URL "abc/123"
         * with profile "7tv-452x254" becomes "abc/123/profile:7tv-452x254". A null list or an
         * absent type returns null, with no suffix.
         */
        fun buildImageUrl(
            images: List<Image>?,
            type: Image.ImageType,
            profile: String,
        ): String? {
            return images?.findImageUrl(type)?.let { "$it/profile:$profile" }
        }
    }
}
