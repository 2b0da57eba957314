package app.graphql.mapper

import app.catalog2.Movie
import app.graphql.response.MovieFragment2

/**
 * Has a single method; its nullable contract is documented on mapCast.
 */
interface CastMapper {

	/**
	 * Maps a [MovieFragment2] into a [Movie].
	 * @param fragment The fragment to be mapped.
	 * @return The mapped [Movie], or null if no mapping can be created.
	 */
	fun mapCast(fragment: MovieFragment2): Movie?
}
