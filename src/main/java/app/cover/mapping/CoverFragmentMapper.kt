/*
 * Turns one GraphQL cover fragment into a MediaExtra by checking its concrete fragment type and
 * handing it to the matching mapper object. Any exception is reported to ErrorReportRegistry as
 * non-fatal and becomes a null result. This covers both a failing mapper and an unsupported
 * fragment type, so callers must expect null for items that could not be mapped.
 */
package app.cover.mapping

import app.mapper.BrandCoverMapper
import app.mapper.ClipCoverMapper
import app.mapper.CompilationCoverMapper2
import app.mapper.EpgMapper
import app.mapper.EpisodeCoverMapper
import app.mapper.ExtraCoverMapper
import app.mapper.GenreCoverMapper
import app.mapper.MovieCoverMapper
import app.mapper.PageTeaserMapper
import app.mapper.PlaylistMapper
import app.mapper.ResumeMovieCoverMapper
import app.mapper.SeriesCoverMapper
import app.mapper.SportMapper
import app.mapper.SportsMatchCoverMapper
import app.mapper.TeaserMapper
import app.nonfatal.ErrorReportRegistry
import apollo.api.t0_2
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment
import de.ixviren.graphql.schema.fragment.PlaylistFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SportFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.ixviren.graphql.schema.fragment.TeaserCoverFragment
import app.model2.MediaExtra

open class CoverFragmentMapper {
    /**
     * Protected and inside an open class, so only subclasses can call it. It never throws, because
     * every failure path ends in a null return.
     */
    protected fun mapFragment(fragment: t0_2): MediaExtra? {
        try {
            // Branches are tested from top to bottom and the first matching type wins, so a
            // fragment that satisfies more than one check goes to the earlier mapper;
            // ResumeMovieCoverFragment is checked before MovieCoverFragment. An extra whose mapped
            // parent is null is dropped as null without any report.
            return when (        fragment) {
                is BrandCoverFragment -> BrandCoverMapper.map(fragment)
                is SeriesCoverFragment -> SeriesCoverMapper.map(fragment)
                is EpisodeCoverFragment -> EpisodeCoverMapper.map(fragment)
                is ResumeMovieCoverFragment -> ResumeMovieCoverMapper.toResumeMovie(fragment)
                is MovieCoverFragment -> MovieCoverMapper.map(fragment)
                is CompilationCoverFragment -> CompilationCoverMapper2.map(fragment)
                is EpgFragment -> EpgMapper.toContentItem(fragment)
                is GenreItemCoverFragment -> GenreCoverMapper.map(fragment)
                is TeaserCoverFragment -> TeaserMapper.toTeaser(fragment)
                is SportsMatchCoverFragment -> SportsMatchCoverMapper.map(fragment)
                is SportFragment -> SportMapper.map(fragment)
                is PlaylistFragment -> PlaylistMapper.map(fragment)
                is ExtraCoverFragment -> ExtraCoverMapper.map(fragment).let { extra ->
                    if (extra.parent != null) extra else null //filter out Extra Items without parent
                }

                is ClipCoverFragment -> ClipCoverMapper.map(fragment)
                is PageTeaserCoverFragment -> PageTeaserMapper.toPageTeaser(fragment)

                else -> throw IllegalStateException("Unsupported fragment: ${fragment.javaClass}")
            }
        } catch (e: Exception) {
            // e.message may be null and is passed on as is. The thrown IllegalStateException names
            // the fragment class, which puts it in the report.
            ErrorReportRegistry.instance.reportNonFatal(e, e.message)
            // The same null is returned for a mapping failure and for a parentless extra, so
            // callers cannot tell the two apart.
            return null
        }
    }
}
