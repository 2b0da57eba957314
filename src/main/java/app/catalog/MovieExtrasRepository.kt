/*
 * Offers two separate movie lookups by id, a detail query and a watch-next query, each sent
 * through requireAuthentication and toObservable. Each emitted response is mapped on its own
 * rather than collected, and missing data throws GraphQlException inside map, so the Observable
 * ends with an error.
 */
package app.catalog

import app.cover.mapping.MovieExtraAltResponseMapper
import app.graphql.query.GetMovieWatchNextQuery
import app.graphql.query.MovieDetailQuery
import app.mapper.MovieMapper3
import app.mapper.WatchNextMovieMapper
import app.model2.Movie
import app.teaser2.WatchNextMovie
import data.graphql.GraphQlException
import data.graphql.toObservable
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2

class MovieExtrasRepository(
    private val apolloClient: c_2,
    private val movieExtraContentMapper: MovieExtraAltResponseMapper
) {

    /**
     * Both flags default to false, so bookmark and trailer data are requested only when a caller
     * asks for them.
     */
    fun getMovieExtraContent(movieId: String, includeBookmarks: Boolean = false, includeTrailer: Boolean = false): Observable<Movie> =
        apolloClient
            .F(
                MovieDetailQuery(
                    movieId = movieId,
                    includeBookmark = includeBookmarks,
                    includeTrailer = includeTrailer
                )
            )
            .requireAuthentication()
            .toObservable()
            .map { response -> mapMovieExtraContent(response) }

    private fun mapMovieExtraContent(response: e_2<MovieDetailQuery.Data>): Movie {
        // Throws when c or movie is null, and also when MovieMapper3 cannot map the movie and
        // returns null.
        response.c?.movie?.let {
            MovieMapper3.map(it)?.let { movie ->
                return movie
            } ?: throw GraphQlException()
        } ?: throw GraphQlException()
    }

    fun getMovieDetails(movieId: String): Observable<WatchNextMovie> =
        apolloClient
            .F(GetMovieWatchNextQuery(movieId = movieId))
            .requireAuthentication()
            .toObservable()
            .map { response -> mapMovieDetails(response) }

    private fun mapMovieDetails(response: e_2<GetMovieWatchNextQuery.Data>): WatchNextMovie {
        // A null at any step (c, movie, watchNext or the mapper's result) skips the return and
        // ends at the throw below.
        response.c?.movie?.let {
            it.watchNext?.let { watchNext ->
                WatchNextMovieMapper.toWatchNextMovie(watchNext)?.let { watchNextMovie ->
                    return watchNextMovie
                }
            }
        }
        throw GraphQlException()
    }
}
