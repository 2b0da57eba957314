/*
 * Maps a PlaylistFragment2 to a catalog Playlist for the PlayerMapper interface, delegating
 * images, colour and age rating to the injected mappers.
 */
package app.mapper4

import app.catalog2.Playlist
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.PlayerMapper
import app.graphql.response.PlaylistFragment2

class TeaserMapperImpl(
    private val ageRatingMapper: AgeRatingMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
) : PlayerMapper {
    /**
     * A null description or path becomes an empty string. numberOfVideos counts every entry of
     * items, or is 0 when items is null, and a null isFullyWatched becomes false. Only the first
     * playlist colour is used.
     */
    override fun mapPlayer(fragment: PlaylistFragment2): Playlist =
        Playlist(
            id = fragment.id,
            title = fragment.title,
            description = fragment.description.orEmpty(),
            path = fragment.path.orEmpty(),
            images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment }),
            colors = assetColorMapper.mapAccentColor(fragment.playlistColors.firstOrNull()?._accentColorFragment),
            ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
            numberOfVideos = fragment.items?.count() ?: 0,
            isFullyWatched = fragment.isFullyWatched ?: false,
        )
}
