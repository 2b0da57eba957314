package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image of an asset or brand: its [type], its [url] (profiles are appended by buildUrl) and the
 * accent colours the backend extracted from it.
 */
@Parcelize
data class Image(
    val type: ImageType?,
    val url: String?,
    val accentsColors: List<AccentColor>? = null,
    val labels: List<Title2>? = null,
) : Parcelable {

    enum class ImageType {
        PRIMARY,
        ART_LOGO,
        BRAND_LOGO,
        HERO_LANDSCAPE,
        HERO_PORTRAIT,
        LIVE_STILL,
        LIVESTREAM_LOGO,
        LOCATION_OVERLAY,
        UNKNOWN;

        companion object {
            /** Exact match on the constant name; null or unknown values give UNKNOWN. */
            fun fromRawValue(rawValue: String?): ImageType = entries.find { it.name == rawValue } ?: UNKNOWN
        }
    }

    /** One palette entry of the image: the colour values of one [type] of accent. */
    @Parcelize
    data class AccentColor(
        val colors: List<ColorValue>,
        val type: ColorType,
    ) : Parcelable {
        enum class ColorType { VIBRANT, DARK_VIBRANT }
    }

    /** A colour [value] written in the format [type], e.g. "#FF0000" as HEX. */
    @Parcelize
    data class ColorValue(
        val value: String?,
        val type: ValueType,
    ) : Parcelable {
        enum class ValueType { HEX }
    }
}
