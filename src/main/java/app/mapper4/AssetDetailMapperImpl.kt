/*
 * Converts a ClipFragment from the GraphQL response into a catalog Clip for the ThumbnailMapper
 * interface. Plain fields are copied from the fragment, and every other field is handed to one of
 * the ten injected mappers. The class keeps no mutable state of its own, so calls to mapThumbnail
 * can be made in any order.
 */
package app.mapper4

import app.catalog2.Clip
import app.graphql.ClipType2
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
import app.graphql.mapper.ThumbnailMapper
import app.graphql.response.ClipFragment

class AssetDetailMapperImpl(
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
) : ThumbnailMapper {
    /**
     * Only the first accent colour and the first brand are used. Null entries in images and
     * linkedParents are dropped before mapping, and a null linkedParents becomes an empty list.
     * The brand is built only when the first brand has a brandFragment, and brandMapper also
     * receives the clip id. A null productPlacement counts as false.
     */
    override fun mapThumbnail(fragment: ClipFragment): Clip =
        Clip(
            id = fragment.id,
            title = fragment.title,
            colors = assetColorMapper.mapAccentColor(fragment.accentColors.firstOrNull()?._accentColorFragment),
            video = videoMapper.mapAsset(fragment.id, fragment.__typename, fragment.video?._videoFragment, fragment.tracking?.jalveRixFragment),
            licenses = licensesMapper.mapLicenses(fragment.licenseTypes),
            ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
            images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment }),
            brand = fragment.brands.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, fragment.id) },
            studioBrand = fragment.studioBrand,
            description = fragment.description,
            markings = markingsMapper.mapMarkings(fragment.markings),
            productPlacement = fragment.productPlacement == true,
            availability = availabilityMapper.mapEndsAt(endsAt = fragment.endsAt, fragment.endsAtLabel),
            parents = fragment.linkedParents?.mapNotNull { it?.run { assetParentMapper.mapProgress(assetParentFragment) } }.orEmpty(),
            features = featureTypeMapper.mapFeatures(fragment.features),
            type = when (fragment.clipType) {
                // Only TRAILER and HIGHLIGHTS are carried over by name; any other clipType value
                // falls through to CLIP.
                ClipType2.TRAILER -> Clip.ClipType.TRAILER
                ClipType2.HIGHLIGHTS -> Clip.ClipType.HIGHLIGHTS
                else -> Clip.ClipType.CLIP
            },
        )
}
