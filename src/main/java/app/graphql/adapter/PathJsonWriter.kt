/*
 * Writes a SportTypeQuery's path under the key "path" through pb.b_2.a, its only output.
 */
package app.graphql.adapter

import app.graphql.query.SportTypeQuery

object PathJsonWriter {
  fun writePath(writer: tb.g_2, value: SportTypeQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
    writer.G("path")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.path)
  }
}
