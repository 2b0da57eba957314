/*
 * Maps a playlist fragment to a Playlist with titles, images, keywords, age rating and the item
 * currently playing. The current item's asset can carry one of three fragments. map tries the
 * compilation item first, then the extra, then the clip, and the first one that yields an item
 * wins. Each helper stamps the playlist id onto the item as parentAssetId through copy, so the
 * item points back at its playlist. One ExtraFragmentMapper instance is shared for extras and
 * clips, while a new CompilationCoverMapper is created on every call.
 */
package app.mapper

import app.model2.Playlist
import app.model2.PlaylistItem
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraFragment
import de.ixviren.graphql.schema.fragment.PlaylistFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2

object PlaylistMapper : ResponseMapper<PlaylistFragment, Playlist> {

    private val clipCoverMapper = ExtraFragmentMapper()

    private fun mapClipCover(playlistId: String, clipFragment: ClipCoverFragment?): PlaylistItem? {
        val pagePlay = clipFragment?.let {
            clipCoverMapper.mapClip(it)
        }

        // A missing fragment or a null result yields null, which lets map fall through to the next
        // candidate.
        return pagePlay?.copy(parentAssetId = playlistId)
    }

    private fun mapCompilationItemCover(
        playlistId: String,
        compilationItemCoverFragment: CompilationItemCoverFragment?
    ): PlaylistItem? {
        val compilationItemCover = compilationItemCoverFragment?.let {
            CompilationCoverMapper().toPlaylistItem(it)
        }

        return compilationItemCover?.copy(parentAssetId = playlistId)
    }

    private fun mapExtra(playlistId: String, extraFragment: ExtraFragment?): PlaylistItem? {
        val pagePlay = extraFragment?.let {
            clipCoverMapper.mapExtra(it)
        }

        return pagePlay?.copy(parentAssetId = playlistId)
    }

    private fun mapImage(image: PlaylistFragment.Image): Image {
        val type = Image.ImageType.fromRawValue(image.type.rawValue)
        val url = image.url
        // Two accent entries are built here: a vibrant one from accentColor and a dark vibrant one
        // from darkVibrantColor, both hex.
        val swatches = listOf(
            Image.AccentColor(
                colors = listOf(Image.ColorValue(value = image.accentColor, type = Image.ColorValue.ValueType.HEX)),
                type = Image.AccentColor.ColorType.VIBRANT
            ),
            Image.AccentColor(
                colors = listOf(Image.ColorValue(value = image.darkVibrantColor, type = Image.ColorValue.ValueType.HEX)),
                type = Image.AccentColor.ColorType.DARK_VIBRANT
            )
        )

        return Image(
            type = type,
            url = url,
            accentsColors = swatches,
            null
        )
    }

    private fun mapMetadata(response: PlaylistFragment): List<Title> {
        // Two titles are always returned, the main title first and then the label.
        return listOf(
            Title(type = Title2.TitleType.MAIN, text = response.title),
            Title(type = Title2.TitleType.LABEL, text = response.label)
        )
    }

    override fun map(response: PlaylistFragment): Playlist {
        return Playlist(
            id = response.id,
            titles = mapMetadata(response),
            images = response.images.filterNotNull().map { mapImage(it) },
            isFullyWatched = response.isFullyWatched ?: false,
            keywords = response.keywords.filterNotNull().toList(),
            ageRating = AgeRatingMapper.toAgeRating(response.ageRating?.ageRatingFragment),
            description = response.description,
            currentPlaylistItem = response.currentPlaylistItem?.asset?.let {
                // If several fragments are present, the compilation item takes precedence. If none
                // of them maps to an item, currentPlaylistItem is null.
                mapCompilationItemCover(response.id, it.compilationItemCoverFragment)
                    ?: mapExtra(response.id, it.extraFragment)
                    ?: mapClipCover(response.id, it.clipCoverFragment)
            }
        )
    }

}
