/*
 * Holds the description of one playable item, including its sources, subtitles, audio tracks, ad
 * and rating fields and free-form extras. It crosses Android component boundaries as a JSON
 * string. Serialization goes through the custom serializer named in the annotation. Parcel writing
 * and the creator's decoding both use JsonFactory, so the two directions must stay in step.
 */
package de.renmezo.oasisplayer.player_api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.oasisplayer.json.ContentResourceSerializer
import de.renmezo.oasisplayer.json.JsonFactory
import de.ixviren.player.core.models.js.ThumbnailSource
import de.renmezo.oasisplayer.player.OasisAudioTrack
import de.renmezo.oasisplayer.player.Subtitle

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every parameter has a default, so the constructor can be called with no arguments; extras then
 * holds an empty map.
 */
@Keep
@Serializable(with = ContentResourceSerializer::class)
data class ContentResource(
    val id: String? = null,
    val contentType: String? = null,
    val position: Double? = null,
    val duration: Double? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val contentOwner: ContentOwner? = null,
    val vasLifecycleId: String? = null,
    val adUrl: String? = null,
    val sources: List<VideoSource>? = null,
    val poster: String? = null,
    val thumbnail: String? = null,
    val thumbnails: List<ThumbnailSource>? = null,
    val subtitles: List<Subtitle>? = null,
    val audioTracks: List<OasisAudioTrack>? = null,
    val ageRestriction: Int? = null,
    val parentalRatingCategories: String? = null,
    val isRecommendation: Boolean = false,
    val showProductPlacement: Boolean = false,
    val privoTixKey: String? = null,
    val somQuery: SOMQuery? = null,
    val onlyTriggeredAdsInStream: Boolean = false,
    val extras: Map<String, JsonElement> = emptyMap()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentResource> = object : Parcelable.Creator<ContentResource> {

            // A null parcel or a null string yields null rather than a resource; otherwise the
            // string goes through fromJson.
            override fun createFromParcel(parcel: Parcel?): ContentResource? = parcel?.readString()?.let { fromJson(it)
            }

            override fun newArray(size: Int): Array<ContentResource?> = arrayOfNulls(size)
        }

        /**
         * Gets a Json instance from JsonFactory on each call and decodes with this class's
         * serializer; malformed input makes decodeFromString throw.
         */
        fun fromJson(json: String): ContentResource = JsonFactory.create().decodeFromString(ContentResource.serializer(), json)
    }

    /**
     * Returns zero because the parcel carries only a string.
     */
    override fun describeContents(): Int = 0

    fun toJsonString(): String = JsonFactory.create().encodeToString(ContentResource.serializer(), this)

    // The resource is parcelled as its JSON form.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toJsonString())
    }

    /**
     * additionalParameters defaults to an empty map but may also be null.
     */
    @Serializable
    @Keep
    data class SOMQuery(val site: String,
                        val referenceUrl: String,
                        val isLongPlay: Boolean = false,
                        val additionalParameters: Map<String, String>? = mapOf() )
}
