/*
 * Turns a sports-match response fragment into a catalog SportsMatch, delegating video, licenses,
 * images, colors, markings, availability, features and trailer to injected mappers. The match's
 * competition becomes its parent. Start and end times are read as epoch milliseconds.
 */
package app.mapper4

import app.catalog2.SportsMatch
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.EpisodeMapper as BrandMapper
import app.graphql.mapper.EndsAtMapper
import app.graphql.mapper.FeatureMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.LicenseMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.AssetMapper
import app.graphql.response.SportsMatchFragment
import java.time.Instant

/**
 * BrandMapper is the graph-layer EpisodeMapper under an import alias, because its simple name
 * would otherwise clash with this class's own name.
 */
internal class EpisodeMapper(
    private val ageRatingMapper: AgeRatingMapper,
    private val licensesMapper: LicenseMapper,
    private val markingsMapper: MarkingMapper,
    private val videoMapper: AssetMapper,
    private val brandMapper: BrandMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val availabilityMapper: EndsAtMapper,
    private val extraMapper: RatingMapper,
    private val featureTypeMapper: FeatureMapper,
) : SubtitleMapper {

    /**
     * endsAt feeds both availability, together with its label, and endTime. Times pass through
     * toLong and Instant.ofEpochMilli, so a value of 1000 becomes one second after the epoch.
     * Missing sports give an empty list, and a missing competition gives a Parent with empty id
     * and title. The trailer is the first trailerExtras entry whose extra fragment maps to a
     * non-null result, so for [null, extraA] it is the mapping of extraA.
     */
    override fun mapSubtitle(fragment: SportsMatchFragment): SportsMatch = SportsMatch(
        id = fragment.id,
        title = fragment.title,
        video = videoMapper.mapAsset(
            assetId = fragment.id,
            assetTypeName = fragment.typename,
            videoFragment = fragment.video?.videoFragment,
            trackingFragment = fragment.tracking?.jalveRixFragment
        ),
        licenses = licensesMapper.mapLicenses(fragment.licenseTypes),
        ageRating = ageRatingMapper.mapAgeRating(fragment.ageRating?.ageRatingFragment),
        images = assetImagesMapper.mapLabels(fragment.images.mapNotNull { it?.assetImageFragment }),
        brand = brandMapper.mapEpisode(fragment.brands.firstOrNull()?.brandFragment, fragment.id),
        description = fragment.description,
        colors = assetColorMapper.mapAccentColor(fragment.accentColors.firstOrNull()?.accentColorFragment),
        markings = markingsMapper.mapMarkings(fragment.markings),
        sportTitles = fragment.sports?.mapNotNull { it?.title } ?: emptyList(),
        sportsStageTitle = fragment.sportsStage?.title,
        availability = availabilityMapper.mapEndsAt(fragment.endsAt, fragment.endsAtLabel),
        startTime = fragment.startsAt?.toLong()?.let(Instant::ofEpochMilli),
        endTime = fragment.endsAt?.toLong()?.let(Instant::ofEpochMilli),
        parent = SportsMatch.Parent(
            id = fragment.sportsCompetition?.id ?: "",
            title = fragment.sportsCompetition?.title ?: "",
        ),
        features = featureTypeMapper.mapFeatures(fragment.features),
        studioBrand = fragment.studioBrand,
        trailer = fragment.trailerExtras
            .firstNotNullOfOrNull { it?.extraFragment?.let(extraMapper::mapRating) },
    )
}
