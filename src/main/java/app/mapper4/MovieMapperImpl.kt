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
	 * Only the first entries of brands and accentColors are read. When the first brand is missing
	 * or has no brand fragment, brand is null and the brand mapper is not called, so no
	 * missing-brand report comes from here.
	 */
	override fun mapCast(fragment: MovieFragment2): Movie {
		// A null productPlacement counts as false. Image wrappers without an image fragment are
		// dropped before mapping. Genre wrappers go to the tag mapper even when null, and a genre
		// is kept only if the mapper returns non-null.
		return Movie(
			id = fragment.id,
			title = fragment.title,
			asset = videoMapper.mapAsset(
				assetId = fragment.id,
				typename = fragment.typename,
				videoFragment = fragment.video?.videoFragment,
				trackingFragment = fragment.tracking?.jalveRixFragment,
			),
			licenses = licensesMapper.mapLicenses(licenseTypes = fragment.licenseTypes),
			ageRating = ageRatingMapper.mapAgeRating(ageRatingFragment = fragment.ageRating?.ageRatingFragment),
			images = assetImagesMapper.mapLabels(
				list = fragment.images.mapNotNull { imageFragmentWrapper ->
					imageFragmentWrapper?.assetImageFragment
				},
			),
			availability = availabilityMapper.mapEndsAt(
				moment = fragment.endsAt,
				labelFragment = fragment.endsAtLabel,
			),
			brand = fragment.brands.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, id = fragment.id) },
			trailer = fragment.trailer?.extraFragment?.let { extraMapper.mapRating(it) },
			studioBrand = fragment.studioBrand,
			productPlacement = fragment.productPlacement == true,
			description = fragment.description,
			features = featureTypeMapper.mapFeatures(fragment = fragment.features),
			accentColors = assetColorMapper.mapAccentColor(
				accentColorFragment = fragment.accentColors.firstOrNull()?.accentColorFragment,
			),
			genre = fragment.genres.mapNotNull { genreFragmentWrapper ->
				genreMapper.mapTag(tagFragment = genreFragmentWrapper?.genreFragment)
			},
			markings = markingsMapper.mapMarkings(
				markingList = fragment.markings,
			),
		)
	}
}
