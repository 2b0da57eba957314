/*
 * Turns a CompilationItemFragment into a catalog CompilationItem for the BadgeMapper interface.
 * Most fields are delegated to the injected mappers, but the parent is built by the private
 * mapCompilation. That method tolerates a missing compilation: it reports a non-fatal error to
 * NonFatalReportSink and fills the parent with fallback values instead of failing the whole item.
 */
package app.mapper4

import app.catalog2.CompilationItem
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.AssetMapper
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.EndsAtMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.FeatureMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.LicenseMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.TagMapper
import app.graphql.response.CompilationItemFragment
import app.nonfatal.NonFatalReportSink

class FullAssetMapperImpl(
    private val genreMapper: TagMapper,
    private val ageRatingMapper: AgeRatingMapper,
    private val licensesMapper: LicenseMapper,
    private val markingsMapper: MarkingMapper,
    private val brandMapper: EpisodeMapper,
    private val videoMapper: AssetMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val availabilityMapper: EndsAtMapper,
    private val nonFatalReporter: NonFatalReportSink,
    private val extraMapper: RatingMapper,
    private val featureTypeMapper: FeatureMapper,
) : BadgeMapper {
    private fun mapCompilation(
        compilation: CompilationItemFragment.Compilation?,
        assetId: String,
    ): CompilationItem.Parent {
        // A missing compilation is reported rather than thrown, so the item still maps. The report
        // is sent again each time such an item is mapped.
        if (compilation == null) {
            nonFatalReporter.report(MissingParentCompilationException(assetId = assetId))
        }

        // When the compilation is null, the parent id falls back to the asset's own id, the title
        // is empty, numberOfItems is 0, and brand and trailer are null. Example: item "a1" with no
        // compilation yields a Parent with id "a1" and 0 items.
        return CompilationItem.Parent(
            id = compilation?.id ?: assetId,
            title = compilation?.title ?: "",
            brand = compilation?.brands?.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, assetId) },
            numberOfItems = compilation?.numberOfItems ?: 0,
            trailer = compilation?.trailer?._extraFragment?.let(extraMapper::mapRating),
        )
    }

    /**
     * The colours come from the parent compilation's first accent colour, not from the item, so an
     * item without a compilation passes null to mapAccentColor. Genres for which mapTag returns
     * null are dropped, and a null productPlacement counts as false.
     */
    override fun mapBadge(fragment: CompilationItemFragment): CompilationItem =
        CompilationItem(
            id = fragment.id,
            title = fragment.title,
            licenses = licensesMapper.mapLicenses(fragment.licenseTypes),
            video = videoMapper.mapAsset(fragment.id, fragment.__typename, fragment.video?._videoFragment, fragment.tracking?.jalveRixFragment),
            ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
            availability = availabilityMapper.mapEndsAt(fragment.endsAt, fragment.endsAtLabel),
            images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?._assetImageFragment }),
            description = fragment.description,
            colors = assetColorMapper.mapAccentColor(
                accentColorFragment = fragment.compilation?.accentColors?.firstOrNull()?._accentColorFragment,
            ),
            features = featureTypeMapper.mapFeatures(fragment.features),
            studioBrand = fragment.studioBrand,
            genres = fragment.genres.mapNotNull { genreMapper.mapTag(it?._genreFragment) },
            productPlacement = fragment.productPlacement == true,
            markings = markingsMapper.mapMarkings(fragment.markings),
            parent = mapCompilation(fragment.compilation, fragment.id),
        )
}
