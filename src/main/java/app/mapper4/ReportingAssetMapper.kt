/*
 * Maps a compilation fragment that may be null into a Compilation without failing. Problems go to
 * the non-fatal report sink and defaults take their place. A missing fragment and a present
 * fragment without a path are reported as separate cases.
 */
package app.mapper4

import app.catalog2.Compilation
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.AgeRatingMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.StreamMapper
import app.graphql.mapper.TagMapper
import app.graphql.response.CompilationFragment
import app.nonfatal.NonFatalReportSink

internal class ReportingAssetMapper(
    private val genreMapper: TagMapper,
    private val ageRatingMapper: AgeRatingMapper,
    private val markingsMapper: MarkingMapper,
    private val brandMapper: EpisodeMapper,
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val nonFatalReporter: NonFatalReportSink,
    private val extraMapper: RatingMapper,
) : StreamMapper {

    override fun mapStream(
        fragment: CompilationFragment?,
        assetId: String
    ): Compilation {

        // A null fragment is reported, but mapping still continues. Every field then falls through
        // to its default, so the result has id = assetId, an empty title and description, 0 items
        // and productPlacement false.
        if (fragment == null) {
            nonFatalReporter.report(CompilationMissingException(assetId))
        }

        // The brand mapper is called only when a first brand fragment exists; otherwise brand is
        // null. The other delegated mappers are still called, with null or empty input, when the
        // fragment is absent.
        return Compilation(
            id = fragment?.id ?: assetId,
            title = fragment?.title ?: "",
            colors = assetColorMapper.mapAccentColor(fragment?.accentColors?.firstOrNull()?._accentColorFragment),
            images = assetImagesMapper.mapLabels(fragment?.images.orEmpty().mapNotNull { it?._assetImageFragment }),
            ageRating = ageRatingMapper.mapAgeRating(fragment?.ageRating?.ageRatingFragment),
            brand = fragment?.brands?.firstOrNull()?.brandFragment?.let { brandMapper.mapEpisode(it, fragment.id) },
            description = fragment?.description ?: "",
            genres = fragment?.genres.orEmpty().mapNotNull { genreMapper.mapTag(it?._genreFragment) },
            markings = markingsMapper.mapMarkings(fragment?.markings),
            path = mapPath(fragment),
            numberOfItems = fragment?.numberOfItems ?: 0,
            productPlacement = fragment?.productPlacement ?: false,
            trailer = fragment?.trailer?._extraFragment?.let(extraMapper::mapRating),
        )
    }

    // Reports a present fragment without a path; falls back to an empty path.
    private fun mapPath(fragment: CompilationFragment?): String =
        when {
            // For a null fragment, fragment?.path is null, so isNullOrEmpty is true and this
            // branch is skipped. The !! calls therefore run only when the path is non-empty, and a
            // non-empty path implies a non-null fragment.
            !fragment?.path.isNullOrEmpty() -> fragment!!.path!!
            // Reached only when the fragment exists and its path is null or "", for example path =
            // "" on fragment "c1". That case reports c1 and returns "". Putting this branch first
            // would also report fragments whose path is valid.
            fragment != null -> {
                nonFatalReporter.report(PathEmptyException(fragment.id))
                ""
            }
            else -> ""
        }
}
