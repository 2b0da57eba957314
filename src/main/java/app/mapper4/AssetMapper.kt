/*
 * Turns a series response fragment into a catalog Series by handing each nested fragment to its
 * injected mapper and copying plain fields across. Absent scalars get fixed defaults, and list
 * fields drop their null entries before mapping.
 */
package app.mapper4

import app.catalog2.Series
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.TagMapper
import app.graphql.response.SeriesFragment

internal class AssetMapper(
    private val genreMapper: TagMapper,
    private val ageRatingMapper: AgeRatingMapper,
    private val markingsMapper: MarkingMapper,
    private val brandMapper: EpisodeMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val extraMapper: RatingMapper,
) : SeriesMapper {
    /**
     * Only the first accent color and the first brand are used; any others are ignored. A missing
     * path becomes "", numberOfSeasons becomes 0 and productPlacement becomes false. The trailer
     * stays null when the fragment has none.
     */
    override fun mapSeries(fragment: SeriesFragment): Series = Series(
        id = fragment.id,
        title = fragment.title,
        images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment }),
        colors = assetColorMapper.mapAccentColor(fragment.accentColors.firstOrNull()?._accentColorFragment),
        ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
        brand = brandMapper.mapEpisode(fragment.brands.firstOrNull()?.brandFragment, fragment.id),
        description = fragment.description,
        genres = fragment.genres.mapNotNull { genreMapper.mapTag(it?._genreFragment) },
        markings = markingsMapper.mapMarkings(fragment.markings),
        copyrights = fragment.copyrights.filterNotNull(),
        path = fragment.path ?: "",
        languages = fragment.languages.mapNotNull { it?.name },
        numberOfSeasons = fragment.numberOfSeasons ?: 0,
        productPlacement = fragment.productPlacement ?: false,
        trailer = fragment.trailer?._extraFragment?.let(extraMapper::mapRating)
    )
}
