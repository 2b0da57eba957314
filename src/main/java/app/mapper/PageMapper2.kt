package app.mapper

import app.graphql.query.PageQuery
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.Episode
import app.model2.Movie
import app.model2.Series

/**
 * Maps the asset a page shows (PageQuery) to the content it stands for, with its id and, for an
 * episode or a compilation item, its parent's id; the details are fetched by id afterwards.
 */
object PageMapper2 {
    fun mapSeries(page: PageQuery.SeriesResult): Series = Series(id = page.series.id)

    fun mapMovie(page: PageQuery.MovieData): Movie = Movie(id = page.movie.id)

    fun mapCompilation(page: PageQuery.CompilationResult): Compilation = Compilation(id = page.compilation.id)

    fun mapCompilationItem(page: PageQuery.CompilationItemResult): CompilationItem =
        CompilationItem(id = page.compilationItem.id, parentId = page.compilationItem.compilation?.id)

    fun mapEpisode(page: PageQuery.EpisodeResult): Episode =
        Episode(id = page.episode.id, parentId = page.episode.series?.id)
}
