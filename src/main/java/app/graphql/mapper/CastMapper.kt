package app.graphql.mapper

import app.catalog2.Movie
import app.graphql.response.MovieFragment2

/**
 * Has a single method, mapCast.
 */
interface CastMapper {

	/**
	 * Maps a [MovieFragment2] into a [Movie].
	 * @param fragment The fragment to be mapped.
	 * @return The mapped [Movie].
	 */
	fun mapCast(fragment: MovieFragment2): Movie
}
