/*
 * Turns playback content into a Cast MediaInfo through the single public entry toMediaInfo, which
 * dispatches on the content subtype. Live channels get a live stream entry titled by the channel,
 * with the current program's title as subtitle. On-demand, on-demand channel and playlist content
 * all reduce to their underlying asset details and get a buffered stream entry. On that path
 * resolveTitle supplies the parent-level title and the item's own title moves to the subtitle.
 * Each image URL is the base URL with a profile suffix appended.
 */
package app.cast.metadata

import android.net.Uri
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.SportsMatch
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaInfo
import de.ixviren.mobile.ui.widget.ImageSpec
import org.json.JSONObject

class CastMediaInfoMapper {

    /**
     * Movies use their own title. Episodes, sports matches and compilation items use their
     * parent's title. Clips use their first parent's title, and extras use their optional parent's
     * title; a null result collapses to "" through orEmpty.
     */
    private fun resolveTitle(content: Content.ContentDetails): String = when (content) {
        is Movie -> content.title
        is Episode -> content.parent.title
        is SportsMatch -> content.parent.title
        is CompilationItem -> content.parent.title
        is Clip -> content.parents.firstOrNull()?.title
        is Extra -> content.parent?.title ?: ""
    }.orEmpty()

    private fun buildLiveMediaInfo(content: LiveChannelPlaybackContent, customData: JSONObject): MediaInfo {
        // With no program or no live still the URL stays null, and an image built from an
        // empty-string Uri is still added rather than skipped.
        val liveImageUrl = content.program?.images?.liveStill
            ?.plus("/profile:${ImageSpec.Original.phone}")
        val imageUrl = Uri.parse(liveImageUrl ?: "")

        val metaData = MediaMetadata(0).apply {
            putString(MediaMetadata.KEY_TITLE, content.channel.title)
            putString(MediaMetadata.KEY_SUBTITLE, content.program?.title ?: "")
            addImage(WebImage(imageUrl))
        }

        return MediaInfo.Builder(content.assetId)
            .d(metaData)
            .f(MediaInfo.STREAM_TYPE_LIVE)
            .c(customData)
            .a()
    }

    private fun buildVodMediaInfo(content: Content.ContentDetails, customData: JSONObject): MediaInfo {
        val title: String = resolveTitle(content)
        // Subtypes whose main title comes from a parent show their own title as subtitle; a Movie
        // falls to else and gets "", since its title is already the main title.
        val subtitle = when (content) {
            is Episode,
            is Extra,
            is Clip,
            is SportsMatch,
            is CompilationItem,
            -> content.title
            else -> ""
        }
        val imageUrl = content.images.heroPortrait?.plus("/profile:${ImageSpec.Original.phone}")
        val finalImageUrl = Uri.parse(imageUrl ?: "")

        val metaData = MediaMetadata(0).apply {
            putString(MediaMetadata.KEY_TITLE, title)
            putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            addImage(WebImage(finalImageUrl))
        }

        // durationSeconds * 1000L is computed as a Long, so 5400 seconds becomes 5,400,000
        // milliseconds without Int overflow.
        return MediaInfo.Builder(content.id)
            .f(MediaInfo.STREAM_TYPE_BUFFERED)
            .d(metaData)
            .c(customData)
            .e(content.links.durationSeconds * 1000L)
            .a()
    }

    /**
     * On-demand channel content uses the asset of its program. The when has no else branch, so a
     * new PlaybackContent subtype needs a branch here.
     */
    fun toMediaInfo(content: PlaybackContent, customData: JSONObject) = when (content) {
        is LiveChannelPlaybackContent -> buildLiveMediaInfo(content, customData)
        is OnDemandChannelPlaybackContent -> buildVodMediaInfo(content.program.asset, customData)
        is OnDemandPlaybackContent -> buildVodMediaInfo(content.asset, customData)
        is PlaylistPlaybackContent -> buildVodMediaInfo(content.asset, customData)
    }
}
