/*
 * Maps a playable VOD fragment to content details by handing the first present sub-fragment to its
 * type-specific mapper; no state is kept.
 */
package app.mapper4

import app.catalog2.Content
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper
import app.graphql.response.PlayableVodAssetFragment

internal class ItemMapperImpl(
	private val movieMapper: CastMapper,
	private val episodeMapper: TrailerMapper,
	private val sportsMatchMapper: SubtitleMapper,
	private val extraMapper: RatingMapper,
	private val compilationItemMapper: BadgeMapper,
	private val clipMapper: ThumbnailMapper,
) : ImageMapper {

	override fun mapImage(fragment: PlayableVodAssetFragment): Content.ContentDetails? {
		// Sub-fragments are tried in a fixed order: movie, episode, extra, sports match,
		// compilation item, clip. The elvis chain also moves on when a mapper returns null, so a
		// present fragment mapped to null falls through to the next check. If nothing matches, the
		// result is null.
		return fragment._movieFragment?.let { item ->
			movieMapper.mapCast(
				fragment = item,
			)
		} ?: fragment._episodeFragment?.let { item ->
			episodeMapper.mapTrailer(
				fragment = item,
			)
		} ?: fragment._extraFragment?.let { item ->
			extraMapper.mapRating(
				fragment = item,
			)
		} ?: fragment._sportsMatchFragment?.let { item ->
			sportsMatchMapper.mapSubtitle(
				fragment = item,
			)
		} ?: fragment._compilationItemFragment?.let { item ->
			compilationItemMapper.mapBadge(
				fragment = item,
			)
		} ?: fragment._clipFragment?.let { item ->
			clipMapper.mapThumbnail(
				fragment = item,
			)
		}
	}
}
