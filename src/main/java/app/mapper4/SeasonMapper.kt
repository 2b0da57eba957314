/*
 * Turns an episode response fragment into a catalog Episode. Details of the parent series and
 * season are gathered into Episode.Parent. Colors, parent images, the trailer and features come
 * from the series, not the episode, so they fall back to empty or null when the series is absent.
 */
package app.mapper4

import app.catalog2.Episode
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.EndsAtMapper
import app.graphql.mapper.FeatureMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.LicenseMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.TagMapper
import app.graphql.mapper.TrailerMapper
import app.graphql.mapper.AssetMapper
import app.graphql.response.EpisodeFragment
import java.time.Instant

class SeasonMapper(
    private val genreMapper: TagMapper,
    private val ageRatingMapper: AgeRatingMapper,
    private val licensesMapper: LicenseMapper,
    private val markingsMapper: MarkingMapper,
    private val videoMapper: AssetMapper,
    private val brandMapper: EpisodeMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val availabilityMapper: EndsAtMapper,
    private val extraMapper: RatingMapper,
    private val featureTypeMapper: FeatureMapper,
) : TrailerMapper {


    /**
     * The mapAsset arguments are positional, so their order must match its parameters: id,
     * typename, video fragment, tracking fragment. airdate is read as epoch milliseconds. Brand is
     * null when there is no first brand fragment. A missing episode number becomes 1.
     */
    override fun mapTrailer(fragment: EpisodeFragment): Episode {
        // Parent defaults to an empty id and title without a series, and seasonNumber defaults to
        // 1 while seasonId stays null. A missing series or features list gives an empty features
        // list through orEmpty.
        return Episode(
            id = fragment.id,
            title = fragment.title,
            airDate = fragment.airdate?.toLong()?.let(Instant::ofEpochMilli),
            colors = assetColorMapper.mapAccentColor(fragment.series?.accentColors?.firstOrNull()?._accentColorFragment),
            video = videoMapper.mapAsset(
                fragment.id,
                fragment.__typename,
                fragment.video?._videoFragment,
                fragment.tracking?.jalveRixFragment
            ),
            licenses = licensesMapper.mapLicenses(fragment.licenseTypes),
            ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
            brand = fragment.brands.firstOrNull()
                ?.brandFragment
                ?.let { brandMapper.mapEpisode(it, fragment.id) },
            images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment }),
            availability = availabilityMapper.mapEndsAt(fragment.endsAt, fragment.endsAtLabel),
            studioBrand = fragment.studioBrand,
            description = fragment.description,
            genres = fragment.genres.mapNotNull { genreMapper.mapTag(it?._genreFragment) },
            productPlacement = fragment.productPlacement ?: false,
            markings = markingsMapper.mapMarkings(fragment.markings),
            number = fragment.number ?: 1,
            parent = Episode.Parent(
                id = fragment.series?.id ?: "",
                title = fragment.series?.title ?: "",
                seasonId = fragment.season?.id,
                seasonNumber = fragment.season?.number ?: 1,
                images = assetImagesMapper.mapLabels(fragment.series?.images.orEmpty()
                    .mapNotNull { it?._assetImageFragment }),
                trailer = fragment.series?.trailer?._extraFragment?.let(extraMapper::mapRating)
            ),
            features = fragment.series?.features?.let(featureTypeMapper::mapFeatures).orEmpty()
        )
    }
}
