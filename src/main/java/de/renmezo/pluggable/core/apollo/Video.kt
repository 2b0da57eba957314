/*
 * Holds video metadata that can be passed as a Parcelable, with nested enums whose fromName
 * factories turn raw strings into enum constants and fall back to UNKNOWN when nothing matches.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import app.model2.License
import app.model2.Marker
import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    val id: String?,
    val duration: Int? = 0,
    val quality: Quality2? = null,
    val type: VideoType? = null,
    val ageRating: AgeRating? = null,
    val licenses: List<License>? = null,
    val markers: List<Marker>? = null,
) : Parcelable {

    enum class Quality2 {
        HD,
        UHD,
        SD,
        UNKNOWN;

        companion object QualityFactory {
            fun fromName(type: String?): Quality2 {
                // The match is exact and case-sensitive on the constant name, so null or "hd"
                // yields UNKNOWN, while "HD" yields HD.
                val quality = entries.find { it.name == type }
                return quality ?: UNKNOWN
            }
        }
    }

    enum class VideoType {
        MAIN_VIDEO,
        TRAILER,
        HIGHLIGHTS,
        CLIP,
        PREVIEW,
        FEATURETTE,
        DELETED_SCENES,
        FULL_EPISODE,
        BONUS_MATERIAL,
        UNKNOWN;

        companion object VideoTypeFactory {
            fun fromName(type: String?): VideoType {
                // Same exact-name lookup as Quality2, so an unmatched or null name gives UNKNOWN.
                val videoType = entries.find { it.name == type }
                return videoType ?: UNKNOWN
            }
        }
    }
}
