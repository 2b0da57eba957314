/*
 * Converts one ExtraFragment2 GraphQL response into the catalog Extra model by handing each part
 * of the fragment to an injected mapper and assembling the results. mapRating is the entry point
 * and calls mapParent for the parent reference. Only the first accent color and the first brand
 * are used, and the rest are ignored. The class keeps no mutable state of its own, so each call
 * depends only on the fragment and the injected mappers.
 */
package app.mapper4

import app.catalog2.AssetParent
import app.catalog2.Extra
import app.graphql.ExtraType
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.AssetMapper
import app.graphql.mapper.EndsAtMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.FeatureMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.LicenseMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.ProgressMapper
import app.graphql.mapper.RatingMapper
import app.graphql.response.ExtraFragment2
import kotlin.collections.firstOrNull

/**
 * Each injected mapper handles one part of the fragment; go by the parameter's type rather than
 * its name, e.g. brandMapper is an EpisodeMapper and assetParentMapper a ProgressMapper.
 */
class AssetFragmentMapper(
    private val ageRatingMapper: AgeRatingMapper,
    private val licensesMapper: LicenseMapper,
    private val markingsMapper: MarkingMapper,
    private val videoMapper: AssetMapper,
    private val brandMapper: EpisodeMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val availabilityMapper: EndsAtMapper,
    private val assetParentMapper: ProgressMapper,
    private val featureTypeMapper: FeatureMapper,
) : RatingMapper {

    /**
     * Tries the parent's variants in a fixed order (episode, movie, series, season, compilation,
     * sports match, stage, competition) and takes the first non-null assetParentFragment; if the
     * parent is null or no variant matched, it returns null without calling the progress mapper.
     */
    private fun mapParent(parent: ExtraFragment2.Parent?): AssetParent? {
        val parentFragment =
            parent?.onEpisode?.assetParentFragment
                ?: parent?.onMovie?.assetParentFragment
                ?: parent?.onSeries?.assetParentFragment
                ?: parent?.onSeason?.assetParentFragment
                ?: parent?.onCompilation?.assetParentFragment
                ?: parent?.onSportsMatch?.assetParentFragment
                ?: parent?.onSportsStage?.assetParentFragment
                ?: parent?.onSportsCompetition?.assetParentFragment
        return parentFragment?.let { assetParentMapper.mapProgress(it) }
    }

    override fun mapRating(fragment: ExtraFragment2): Extra {
        val id = fragment.id
        val title = fragment.title
        // An empty accent color list gives null here, and the color mapper is still called with
        // that null.
        val accentColorFragment = fragment.accentColors.firstOrNull()?._accentColorFragment
        val colors = assetColorMapper.mapAccentColor(accentColorFragment)
        // The asset id and __typename are passed along so the video mapper can identify the asset
        // when video data is missing; the video and tracking fragments may each be null.
        val video = videoMapper.mapAsset(
            assetId = id,
            assetTypeName = fragment.__typename,
            videoFragment = fragment.video?._videoFragment,
            trackingFragment = fragment.tracking?.jalveRixFragment
        )
        val licenses = licensesMapper.mapLicenses(fragment.licenseTypes)
        // A missing age rating reaches the age rating mapper as null.
        val maxAgeRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment)
        val availability = availabilityMapper.mapEndsAt(
            fragment.endsAt,
            fragment.endsAtLabel
        )
        // Any extra type other than trailer or highlights, including null or unlisted values,
        // becomes CLIP.
        val extraType = when (fragment.extraType) {
            ExtraType.TRAILER -> Extra.ExtraType.TRAILER
            ExtraType.HIGHLIGHTS -> Extra.ExtraType.HIGHLIGHTS
            else -> Extra.ExtraType.CLIP
        }
        // Null image entries and entries without an image fragment are dropped before the label
        // mapper sees the list.
        val assetImages = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment })
        // Only the first brand is mapped, together with the asset id; with no brands or no brand
        // fragment, brand is null.
        val brand = fragment.brands.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, id) }
        val markings = markingsMapper.mapMarkings(fragment.markings)

        val itemParent = mapParent(fragment.parent)
        val featuretypes = featureTypeMapper.mapFeatures(fragment.features)

        // productPlacement defaults to false when missing, while studioBrand and description are
        // copied unchanged.
        return Extra(
            id = id,
            title = title,
            video = video,
            licenses = licenses,
            ageRating = maxAgeRating,
            availability = availability,
            images = assetImages,
            brand = brand,
            studioBrand = fragment.studioBrand,
            description = fragment.description,
            colors = colors,
            type = extraType,
            markings = markings,
            productPlacement = fragment.productPlacement ?: false,
            parent = itemParent,
            features = featuretypes
        )
    }
}
