/*
 * Bundles what a media player screen needs to start playback of one asset into a Parcelable key:
 * identifiers, start position, theme colours, series and list context, a tracking event and
 * licence data. Callers either pass the vasId directly or pass a Video. With a Video, the
 * secondary constructor takes the vasId from it and keeps the Video itself on the key. Only the
 * constructor properties are written to a Parcel, so video and playbackState come back null after
 * a restore.
 */
package de.renmezo.pluggable.navigation.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.data.HandoverPlaybackState
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import content.Injector
import content.PlaylistItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import media.PlaybackSource
import media.Video

@Keep
@Parcelize
data class MediaPlayerKey(
        val vasId: VasId,
        val assetId: String,
        val assetContentType: PlaybackSource,
        val position: Long = 0,
        val vibrantColor: Int,
        val vibrantColorHexString: String,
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

        val playlistItemType: PlaylistItemType?,
        val licenseTypes: List<Injector>?
) : Parcelable {
    /**
     * Passes every argument to the primary constructor, taking vasId from video.vasId, and then
     * stores the same Video in the body property.
     */
    constructor(
            video: Video,
            assetId: String,
            assetContentType: PlaybackSource,
            position: Long = 0,
            vibrantColor: Int,
            vibrantColorHexString: String,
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
            playlistItemType: PlaylistItemType? = null,
            licenseTypes: List<Injector>? = null
    ) : this(video.vasId, assetId, assetContentType, position, vibrantColor, vibrantColorHexString, seriesTitle, seasonNumber, episodeNumber, artLogoUrl, chromecastBackgroundImage, videoQuality, assetPosition, listName, listPosition, listType, videoRequestedTrackingEvent, parentAssetId, playlistItemType, licenseTypes) {
        this.video = video
    }

    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copied
     * key has video null.
     */
    @IgnoredOnParcel
    var video: Video? = null
    /**
     * Also kept out of the Parcel and out of equality. Both constructors leave it null, so it only
     * gets a value when code assigns it later.
     */
    @IgnoredOnParcel
    var playbackState: HandoverPlaybackState? = null
}
