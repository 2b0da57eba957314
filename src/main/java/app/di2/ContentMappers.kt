/*
 * Builds one set of content mappers: the leaf mappers are properties shared by everything made
 * from this set, and each function returns a new composite mapper wired to those same leaves.
 * Properties initialise in declaration order, so each initializer may use only the properties
 * above it; brandMapper needs colorMapper, and extraMapper needs nearly all of them. The report
 * sink reaches the video, brand and full-asset mappers.
 */
package app.di2

import app.nonfatal.NonFatalReportSink

/**
 * The content API's mapper set (genres, age ratings, licences, markings, videos, brands, images,
 * availability and the asset fragment) that the continue-watching list, the grids and the programme
 * guide map their assets with; each registration builds its own set.
 */
internal class ContentMappers(val nonFatalReporter: NonFatalReportSink) {
    val genreMapper = app.mapper4.DefaultNameIdMapper()
    val ageRatingMapper = app.mapper4.AgeRatingMapper()
    val licensesMapper = app.mapper4.DefaultLicenseMapper()
    val markingsMapper = app.mapper4.MarkingMapper2()
    /**
     * The video mapper reports through the sink and gets its own quality mapper, which no other
     * mapper here receives.
     */
    val videoMapper = app.mapper4.VideoFragmentMapper(nonFatalReporter, app.mapper4.DefaultVideoQualityMapper())
    val colorMapper = app.mapper4.AccentColorMapper()
    val brandMapper = app.mapper4.BrandMapperImpl(nonFatalReporter, colorMapper)
    val imagesMapper = app.mapper4.ImageTypeMapper()
    val availabilityMapper = app.graphql.mapper.EndsAtMapper()
    val featureTypeMapper = app.mapper4.DefaultFeatureTypeMapper()
    val assetParentMapper = app.mapper4.GenreMapper(genreMapper)
    /**
     * The asset fragment mapper gets every leaf except genreMapper, which reaches it only through
     * assetParentMapper.
     */
    val extraMapper = app.mapper4.AssetFragmentMapper(
        ageRatingMapper, licensesMapper, markingsMapper, videoMapper, brandMapper, colorMapper,
        imagesMapper, availabilityMapper, assetParentMapper, featureTypeMapper,
    )

    /**
     * movieMapper and seasonMapper take the same eleven arguments in the same order.
     */
    fun movieMapper() = app.mapper4.MovieMapperImpl(
        genreMapper, ageRatingMapper, licensesMapper, markingsMapper, videoMapper, brandMapper,
        colorMapper, imagesMapper, availabilityMapper, extraMapper, featureTypeMapper,
    )

    fun seasonMapper() = app.mapper4.SeasonMapper(
        genreMapper, ageRatingMapper, licensesMapper, markingsMapper, videoMapper, brandMapper,
        colorMapper, imagesMapper, availabilityMapper, extraMapper, featureTypeMapper,
    )

    fun episodeMapper() = app.mapper4.EpisodeMapper(
        ageRatingMapper, licensesMapper, markingsMapper, videoMapper, brandMapper, colorMapper,
        imagesMapper, availabilityMapper, extraMapper, featureTypeMapper,
    )

    fun fullAssetMapper() = app.mapper4.FullAssetMapperImpl(
        genreMapper, ageRatingMapper, licensesMapper, markingsMapper, brandMapper, videoMapper,
        colorMapper, imagesMapper, availabilityMapper, nonFatalReporter, extraMapper, featureTypeMapper,
    )

    /**
     * Unlike the other composites, the detail mapper takes assetParentMapper instead of
     * extraMapper.
     */
    fun assetDetailMapper() = app.mapper4.AssetDetailMapperImpl(
        ageRatingMapper, licensesMapper, markingsMapper, videoMapper, brandMapper, colorMapper,
        imagesMapper, availabilityMapper, assetParentMapper, featureTypeMapper,
    )
}
