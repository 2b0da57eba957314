package de.renmezo.pluggable.core.apollo

import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.LegacyImageProfile
import de.renmezo.pluggable.core.cover.PhoneCoverImageProfile
import de.renmezo.pluggable.core.cover.TabletCoverImageProfile
import de.renmezo.pluggable.core.cover.TvCoverImageProfile
import device2.DeviceType

/**
 * Appends an image to this list if the image is not null.
 *
 * @param image the image to be added
 * @return a new list containing all the elements of the original list, plus the new image if not null
 */
fun List<Image>.plusImage(image: Image?): List<Image> {
    // Always builds a new list, so the receiver is never changed and a null image still yields a
    // separate copy.
    val listWithImage = ArrayList<Image>()
    listWithImage.addAll(this)
    if (image != null) {
        listWithImage.add(image)
    }
    return listWithImage
}

/**
 * Builds a URL by combining this image's URL with an optional profile parameter.
 *
 * @param imageProfile the image profile to apply, or null for the original profile
 * @return the formatted URL string
 */
fun Image.buildUrl(imageProfile: LegacyImageProfile?): String =
    if (imageProfile != null) {
        "${url}/profile:${imageProfile.profile}"
    } else {
        "${url}/profile:original"
    }

/**
 * Builds a URL by combining this image's URL with a specific profile string.
 *
 * @param profile the profile string to append
 * @return the formatted URL string
 */
private fun Image.buildUrlWithProfile(profile: String): String = "${url}/profile:$profile"

/**
 * Converts a color string to an integer value using the color cache.
 *
 * @return the color as an integer, or null if the string is null or blank
 */
fun String?.colorToInt(): Int? {
    // Results are cached per distinct string, so repeated colors are parsed only once.
    return ColorCache.parseColor(this)
}

/**
 * Extracts a vibrant hex color from a list of accent colors.
 *
 * @return the hex color string, or null if no vibrant hex color is found
 */
fun List<Image.AccentColor>.getVibrantHexColor(): String? {
    // Only the first VIBRANT entry is checked; if it has no HEX value the result is null even when
    // a later VIBRANT entry has one.
    return firstOrNull { it.type == Image.AccentColor.ColorType.VIBRANT }
        ?.colors
        ?.firstOrNull { it.type == Image.ColorValue.ValueType.HEX }
        ?.value
}

/**
 * Builds the ART_LOGO image URL for the given device type.
 */
fun Image?.getArtLogoUrl(deviceType: DeviceType): String? {
    // Returns null for a null receiver or any type other than ART_LOGO; there is no fallback to
    // PRIMARY here.
    val img = this ?: return null
    if (img.type != Image.ImageType.ART_LOGO) return null

    // Phone and tablet use the 183x75 profiles here, while findArtLogoUrl uses 210x86 and 300x123
    // for the same devices.
    return when (deviceType) {
        DeviceType.TV -> img.buildUrlWithProfile(TvCoverImageProfile.ART_LOGO_196X80.profile)
        DeviceType.PHONE -> img.buildUrlWithProfile(PhoneCoverImageProfile.ART_LOGO_183x75.profile)
        DeviceType.TABLET -> img.buildUrlWithProfile(TabletCoverImageProfile.TABLET_ART_LOGO_183x75.profile)
    }
}

/**
 * Finds the ART_LOGO image in the list and builds its URL for the given device type.
 */
fun List<Image>.findArtLogoUrl(deviceType: DeviceType): String? {
    // Only the first ART_LOGO image is used, with no PRIMARY fallback.
    val artLogo = firstOrNull { it.type == Image.ImageType.ART_LOGO } ?: return null

    return when (deviceType) {
        DeviceType.TV -> artLogo.buildUrlWithProfile(TvCoverImageProfile.ART_LOGO_196X80.profile)
        DeviceType.PHONE -> artLogo.buildUrlWithProfile(PhoneCoverImageProfile.ART_LOGO_210x86.profile)
        DeviceType.TABLET -> artLogo.buildUrlWithProfile(TabletCoverImageProfile.TABLET_ART_LOGO_300x123.profile)
    }
}

/**
 * Finds the BRAND_LOGO image in the list and builds its URL for the given device type.
 */
fun List<Image>.findBrandLogoUrl(deviceType: DeviceType): String? {
    val brandLogo = firstOrNull { it.type == Image.ImageType.BRAND_LOGO } ?: return null

    // The brand logo reuses the ART_LOGO profiles, with the same sizes as getArtLogoUrl.
    return when (deviceType) {
        DeviceType.TV -> brandLogo.buildUrlWithProfile(TvCoverImageProfile.ART_LOGO_196X80.profile)
        DeviceType.PHONE -> brandLogo.buildUrlWithProfile(PhoneCoverImageProfile.ART_LOGO_183x75.profile)
        DeviceType.TABLET -> brandLogo.buildUrlWithProfile(TabletCoverImageProfile.TABLET_ART_LOGO_183x75.profile)
    }
}

/**
 * Finds the HERO_LANDSCAPE image in the list and builds its URL for the given device type.
 */
fun List<Image>.findHeroLandscapeUrl(deviceType: DeviceType): String? {
    val heroLandscape = firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE } ?: return null

    // Phone and tablet both get the tablet 1563x hero profile.
    return when (deviceType) {
        DeviceType.TV -> heroLandscape.buildUrlWithProfile(TvCoverImageProfile.HERO_LANDSCAPE_1920X.profile)
        DeviceType.PHONE -> heroLandscape.buildUrlWithProfile(TabletCoverImageProfile.TABLET_HERO_LANDSCAPE_1563x.profile)
        DeviceType.TABLET -> heroLandscape.buildUrlWithProfile(TabletCoverImageProfile.TABLET_HERO_LANDSCAPE_1563x.profile)
    }
}

/**
 * An exact type match wins. Otherwise PRIMARY is the fallback, except when ART_LOGO or PRIMARY
 * itself was requested, which yields null. Example: asking for HERO_LANDSCAPE with only a PRIMARY
 * image returns the PRIMARY one.
 */
internal fun List<CoverImage>.findCoverImage(type: Image.ImageType): CoverImage? {
    return find { it.type == type } ?:
        if (type == Image.ImageType.ART_LOGO || type == Image.ImageType.PRIMARY) {
            null
        } else {
            find { it.type == Image.ImageType.PRIMARY }
        }
}

/**
 * Finds a CoverImage and returns its URL with an optional profile.
 *
 * @param type the ImageType to search for
 * @param imageProfile the image profile to apply, or null for original
 * @return the URL string, or null if no matching image found
 */
fun List<CoverImage>?.getCoverImageUrl(
    type: Image.ImageType,
    imageProfile: LegacyImageProfile? = null
): String? =
    this?.findCoverImage(type)?.let { image ->
        if (imageProfile != null) {
            "${image.url}/profile:${imageProfile.profile}"
        } else {
            "${image.url}/profile:original"
        }
    }

/**
 * Java callers see this as getRawImage.
 */
@JvmName("getRawImage")
internal fun List<Image>.findRawImage(type: Image.ImageType): Image? {
    return find { it.type == type } ?:
        // NOTE:
        // There is no good fallback resolution for ART_LOGO
        // Use primary instead if this does not work.
        if (type == Image.ImageType.ART_LOGO || type == Image.ImageType.PRIMARY) {
            null
        } else {
            // Same fallback rule as findCoverImage, applied to raw images.
            find { it.type == Image.ImageType.PRIMARY }
        }
}

/**
 * Finds a raw Image and returns its URL with an optional profile.
 *
 * @param type the ImageType to search for
 * @param imageProfile the image profile to apply, or null for original
 * @return the URL string, or null if no matching image found
 */
@JvmName("getRawImageUrl")
fun List<Image>?.findRawImageUrl(
    type: Image.ImageType,
    imageProfile: LegacyImageProfile? = null
): String? = this?.findRawImage(type)?.buildUrl(imageProfile)
