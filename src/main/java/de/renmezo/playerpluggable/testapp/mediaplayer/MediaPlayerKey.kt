/*
 * Describes the player screen as a parcelable navigation target that always opens in landscape.
 * Only vasId, subtype and start position are written to the parcel. The video, colour, series and
 * artwork details and the cast playback state are body properties skipped when parcelling, so they
 * come back null after the key is restored. The two secondary constructors fill these extras: one
 * from a Video, one from a cast playback state.
 */
package de.renmezo.playerpluggable.testapp.mediaplayer

import android.annotation.SuppressLint

import androidx.annotation.Keep

import de.renmezo.playerpluggable.testapp.chromecast.PlaybackState
import de.renmezo.playerpluggable.testapp.navigation.NavigationKey
import de.renmezo.playerpluggable.testapp.navigation.ScreenOrientation
import de.renmezo.pluggable.core.data.AssetContentType
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.core.data.Video
import de.renmezo.shared.fragment.BaseFragment

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MediaPlayerKey(
        val vasId: VasId,
        val subtype: String? = null,
        val position: Long = 0L
) : NavigationKey {

    /**
     * Set only by the casting constructor; like the other body properties it is left out of equals
     * and hashCode.
     */
    @IgnoredOnParcel
    var playbackState: PlaybackState? = null

    @IgnoredOnParcel
    var video: Video? = null

    @IgnoredOnParcel
    var vibrantColor: Int? = null

    @IgnoredOnParcel
    var vibrantColorHexString: String? = null

    @IgnoredOnParcel
    var seriesTitle: String? = null

    @IgnoredOnParcel
    var seasonNumber: Int? = null

    @IgnoredOnParcel
    var episodeNumber: Int? = null

    @IgnoredOnParcel
    var artLogoUrl: String? = null

    @IgnoredOnParcel
    var assetContentType: AssetContentType? = null

    /**
     * Takes vasId and subtype from the video, so two keys built from one video and position are
     * equal whatever colours or titles are passed.
     */
    constructor(video: Video, position: Long = 0L, vibrantColor: Int,
                vibrantColorHexString: String, seriesTitle: String? = null,
                seasonNumber: Int? = null, episodeNumber: Int? = null, artLogoUrl : String? = null,
                assetContentType: AssetContentType? = null) : this(video.vasId, video.subtype, position) {
        this.video = video
        this.vibrantColor = vibrantColor
        this.vibrantColorHexString = vibrantColorHexString
        this.seriesTitle = seriesTitle
        this.seasonNumber = seasonNumber
        this.episodeNumber = episodeNumber
        this.artLogoUrl = artLogoUrl
        this.assetContentType = assetContentType
    }

    //for casting purposes
    constructor(vasId: VasId, playbackState: PlaybackState) : this(vasId) {
        this.playbackState = playbackState

    }

    override val screenOrientation: ScreenOrientation
        get() = ScreenOrientation.Landscape

    override val menuItemId: Int
        get() = -1

    override fun createFragment(): MediaPlayerFragment = MediaPlayerFragment()

    /**
     * Empty, so an existing fragment receives none of this key's data.
     */
    override fun updateFragment(fragment: BaseFragment) {}
}
