/*
 * A parcelable key describing what a media player should play: the video's identifier, asset
 * details, start position, colour, series and list data, and a tracking event. The primary
 * constructor takes a VasId. The secondary constructor takes a full Video, passes on its id and
 * keeps the Video in a property that is not parcelled. The playback state is also kept outside the
 * parcel, so both properties are null again after the key is recreated from a Parcel. The
 * companion gives out one shared empty instance.
 */
package de.renmezo.pluggable.navigation.mobile.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.data.HandoverPlaybackState
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.model2.ExtraType
import app.model2.VodType
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Generated equals, hashCode and copy use only the primary constructor parameters, so keys that
 * differ only in video or playbackState compare equal, and copy drops both.
 */
@Parcelize
@Keep
data class MediaPlayerKey(
        val vasId: VasId,
        val assetId: String,
        val assetContentType: VideoKind,
        val position: Long = 0,
        val vibrantColor: Int,
        val seriesTitle: String?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val artLogoUrl: String?,
        val chromecastBackgroundImage: String?,
        val videoQuality: String?,
        val assetPosition: Int?,
        val listName: String?,
        val listPosition: Int?,
        val listType: String?,
        val videoRequestedTrackingEvent: VodPlaybackRequestedEvent?,
        val parentAssetId: String?,
        val playlistItemType: ExtraType?,
        val licenseTypes: List<VodType>?) : Parcelable {

    /**
     * Filled by the secondary constructor or by callers; it does not survive parcelling.
     */
    @IgnoredOnParcel
    var video: Video? = null

    /**
     * Unlike the primary constructor, every field after vibrantColor defaults to null here, so
     * callers need only the video, asset id, kind and colour.
     */
    constructor(video: Video,
                assetId: String,
                assetContentType: VideoKind,
                position: Long = 0,
                vibrantColor: Int,
                seriesTitle: String? = null,
                seasonNumber: Int? = null,
                episodeNumber: Int? = null,
                artLogoUrl: String? = null,
                chromecastBackgroundImage: String? = null,
                videoQuality: String? = null,
                assetPosition: Int? = null,
                listName: String? = null,
                listPosition: Int? = null,
                listType: String? = null,
                videoRequestedTrackingEvent: VodPlaybackRequestedEvent? = null,
                parentAssetId: String? = null,
                playlistItemType: ExtraType? = null,
                licenseTypes: List<VodType>? = null) : this(
            video.id, assetId, assetContentType, position, vibrantColor,
            seriesTitle, seasonNumber, episodeNumber, artLogoUrl, chromecastBackgroundImage,
            videoQuality, assetPosition, listName, listPosition, listType,
            videoRequestedTrackingEvent, parentAssetId, playlistItemType, licenseTypes
    ) {
        // The body runs after the primary constructor has set this property to null, so this
        // assignment is kept.
        this.video = video
    }

    /**
     * Mutable and outside equality and the parcel, so it must be set again after a key is
     * unparcelled.
     */
    @IgnoredOnParcel
    var playbackState: HandoverPlaybackState? = null

    companion object {
        /**
         * Created once with the companion; all its text fields are empty and all optional fields
         * null.
         */
        private val empty = MediaPlayerKey(
            vasId = VasId.of(""),
            assetId = "",
            assetContentType = VideoKind.PLAYLIST_ITEM,
            position = 0L,
            vibrantColor = 0,
            seriesTitle = null,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = null,
            chromecastBackgroundImage = null,
            videoQuality = null,
            assetPosition = null,
            listName = null,
            listPosition = null,
            listType = null,
            videoRequestedTrackingEvent = null,
            parentAssetId = null,
            playlistItemType = null,
            licenseTypes = null
        )

        /**
         * Every call returns the same object, so setting video or playbackState on it changes what
         * all later callers see.
         */
        fun empty(): MediaPlayerKey = empty
    }
}
