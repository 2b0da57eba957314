/*
 * Builds a Movie from a movie fragment by delegating each field to a dedicated injected mapper.
 * The fragment's id and typename go to the video mapper together with the optional video and
 * tracking fragments. The first listed brand is mapped through the EpisodeMapper and an optional
 * trailer through the RatingMapper, and no state is kept between calls.
 */
package app.mapper4

import app.catalog2.Movie
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.AssetMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.EndsAtMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.FeatureMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.LicenseMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.TagMapper
import app.graphql.response.MovieFragment2

internal class MovieMapperImpl(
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
) : CastMapper {

	/**
	 * Only the first brand and the first accent color are used; the rest are ignored, and an empty
	 * color list passes null to the color mapper. Null image wrappers are skipped, and genres drop
	 * both null wrappers and any genre the TagMapper maps to null. A missing brand or trailer
	 * fragment leaves that field null without calling its mapper. productPlacement is true only
	 * for an explicit true, so null gives false.
	 */
	override fun mapCast(fragment: MovieFragment2): Movie {
		return Movie(
			id = fragment.id,
			title = fragment.title,
			video = videoMapper.mapAsset(
				assetId = fragment.id,
				assetTypeName = fragment.__typename,
				videoFragment = fragment.video?._videoFragment,
				trackingFragment = fragment.tracking?.jalveRixFragment,
			),
			licenses = licensesMapper.mapLicenses(licenses = fragment.licenseTypes),
			ageRating = ageRatingMapper.mapAgeRating(fragment = fragment.ageRating?.ageRatingFragment),
			images = assetImagesMapper.mapLabels(
				fragments = fragment.images.mapNotNull { imageFragmentWrapper ->
					imageFragmentWrapper?._assetImageFragment
				},
			),
			availability = availabilityMapper.mapEndsAt(
				endsAt = fragment.endsAt,
				endsAtLabel = fragment.endsAtLabel,
			),
			brand = fragment.brands.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, id = fragment.id) },
			trailer = fragment.trailer?._extraFragment?.let { extraMapper.mapRating(it) },
			studioBrand = fragment.studioBrand,
			productPlacement = fragment.productPlacement == true,
			description = fragment.description,
			features = featureTypeMapper.mapFeatures(features = fragment.features),
			colors = assetColorMapper.mapAccentColor(
				accentColorFragment = fragment.accentColors.firstOrNull()?._accentColorFragment,
			),
			genres = fragment.genres.mapNotNull { genreFragmentWrapper ->
				genreMapper.mapTag(fragment = genreFragmentWrapper?._genreFragment)
			},
			markings = markingsMapper.mapMarkings(
				markings = fragment.markings,
			),
		)
	}
}
