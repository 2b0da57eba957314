/*
 * Converts a Playlist model into a PlaylistCover for display. The Java-facing toPlaylistCover
 * simply calls the extension. The extension gathers the texts, reads accent colours and images
 * from the playlist's image list, and hands the current item to PlaylistItemCoverMapper. No state
 * is kept between calls.
 */
package app.cover

import app.cover.PlaylistItemCoverMapper.toPlaylistItemCover
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.PlaylistCover
import app.model2.Playlist

object PlaylistCoverMapper {

    /**
     * Both functions compile to a method that takes a Playlist on this object. The JvmName gives
     * this one a distinct JVM name so the two signatures do not clash.
     */
    @JvmName("toPlaylistCoverOf")
    fun toPlaylistCover(playlist: Playlist): PlaylistCover = playlist.toPlaylistCover()

    /**
     * Texts are added in a fixed order: MAIN title as TITLE, LABEL title as LABEL, then
     * description. Each is added only when found, so the list may be empty.
     */
    fun Playlist.toPlaylistCover(): PlaylistCover {
        // 1. Mappe die Liste der Texte direkt hier
        val textList = mutableListOf<CoverText>()

        // Haupttitel
        this.titles?.findTitleText(Title2.TitleType.MAIN)?.let { main ->
            textList.add(CoverText(main, CoverTextType.TITLE))
        }

        // Label
        val label = this.titles?.findTitleText(Title2.TitleType.LABEL)
        // The label is looked up in the same titles list as the main title, by a different type.
        if (label != null) {
            textList.add(CoverText(label, CoverTextType.LABEL))
        }

        // Beschreibung
        this.description?.let { desc ->
            textList.add(CoverText(desc, CoverTextType.DESCRIPTION))
        }

        // brands is always null here. currentPlaylistItem is mapped through
        // PlaylistItemCoverMapper and is null when there is no current item.
        return PlaylistCover(
            // Identität
            id = this.id,
            texts = textList,

            // Bilder & Design
            vibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.VIBRANT),
            darkVibrantColor = this.images?.findAccentHexColor(colorType = Image.AccentColor.ColorType.DARK_VIBRANT),
            images = CoverImageMapper.toCoverImages(this.images),
            brands = null,

            // Content Type
            contentType = ContentType.PLAYLIST,

            // Progress
            isFullyWatched = isFullyWatched,

            // Wichtige Objekte
            keywords = this.keywords,
            ageRating = this.ageRating,
            playlistItem = this.currentPlaylistItem?.toPlaylistItemCover()
        )
    }

}
