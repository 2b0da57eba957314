/*
 * Writes the path field of a LandingPageQuery: the name "path" goes to writer.G, then value.path
 * goes through b_2.a.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PathWriter {
  
  fun writePath(
    writer: g_2,
    value: LandingPageQuery,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    writer.G("path")
    b_2.a.toJson(writer, customScalarAdapters, value.path)
  }
}
