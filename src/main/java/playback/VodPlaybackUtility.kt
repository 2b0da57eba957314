/*
 * Turns a cover chosen from a list into what starting its VOD playback needs.
 * createPlaybackRequestedEvent copies the content's type, id, first brand, title and genres and
 * the playable's id and duration into a tracking event, with the list's title and position taken
 * from the PlayerEvent. createMediaPlayerKey builds the player's key and carries that event inside
 * it, so the event has to be built first and handed in. The video's VAS id uses playableId,
 * falling back to the cover's own id when that is null. The kind is EPISODE or COMPILATION_ITEM
 * for those covers and MOVIE for any other, and playback starts at the resume position in
 * milliseconds, or at 0 when there is none. Genres are joined with a comma and a space, so Drama
 * and Crime give "Drama, Crime", and a null list stays null.
 */
package playback

import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import playertracking.PlayerEvent

/** Builds what a VOD playback asked for from a list needs: its tracking event and the player's key. */
class VodPlaybackUtility {

    /** The event of asking for [playableContent] of [content] at [positionInList] of the list [playerEvent] names. */
    fun createPlaybackRequestedEvent(
        playableContent: PlayableCover,
        content: DetailsCover,
        positionInList: Int,
        playerEvent: PlayerEvent,
        lastItemPosition: Int,
        sourceScreen: String,
        mediaPlayerFrom: String,
    ): VodPlaybackRequestedEvent = VodPlaybackRequestedEvent(
        assetType = content.contentType?.toString(),
        assetId = content.id,
        brand = content.brands?.firstOrNull()?.title,
        assetTitle = content.title(),
        railName = playerEvent.listTitle,
        railPosition = playerEvent.position,
        railLayout = mediaPlayerFrom,
        playableId = playableContent.playableId,
        durationSeconds = playableContent.duration,
        railSize = lastItemPosition,
        tilePosition = positionInList,
        genres = content.genres?.joinToString(", "),
        screenName = sourceScreen,
    )

    /** The player's key for [playableContent] of [content], from its resume position on. */
    fun createMediaPlayerKey(
        playableContent: PlayableCover,
        content: DetailsCover,
        imageColor: Int,
        positionInList: Int,
        playerEvent: PlayerEvent,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent,
    ): MediaPlayerKey = MediaPlayerKey(
        video = Video(VasId.ofVod(playableContent.playableId ?: playableContent.id), title = playableContent.title(), brand = content.brands?.firstOrNull()?.title),
        assetId = playableContent.id,
        assetContentType = when (playableContent) {
            is EpisodeCover -> VideoKind.EPISODE
            is CompilationItemCover -> VideoKind.COMPILATION_ITEM
            else -> VideoKind.MOVIE
        },
        position = playableContent.resumePosition?.positionMs ?: 0L,
        vibrantColor = imageColor,
        seriesTitle = (content as? SeriesCover)?.title(),
        listName = playerEvent.listTitle,
        listPosition = positionInList,
        listType = playerEvent.listId,
        videoRequestedTrackingEvent = vodPlaybackRequestedEvent,
        parentAssetId = playableContent.parentAssetId,
        licenseTypes = playableContent.licenseTypes,
    )

    /**
     * Gives the text of the first entry typed TITLE, or null when texts is null or no entry has
     * that type, so assetTitle, the video's title and seriesTitle can all be null.
     */
    private fun Cover.title() = texts?.firstOrNull { it.type == CoverTextType.TITLE }?.text
}
