/*
 * Writes the single movieId variable of GetMovieWatchNextQuery as a string field into a JSON
 * object that the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.query.GetMovieWatchNextQuery
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter

object MovieIdInputAdapter {
  fun writeMovieIdInput(
    writer: JsonWriter,
    value: GetMovieWatchNextQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("movieId")
    StringAdapter.toJson(writer, customScalarAdapters, value.movieId)
  }
}
