/*
 * Writes PageQuery's one variable, path, to the writer under the key "path".
 */
package app.graphql.adapter

import app.graphql.query.PageQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PathVariablesAdapter3 {
   fun writePathVariables(
      writer: g_2,
      value: PageQuery,
      customScalarAdapters: e0_2,
      withDefaultValues: Boolean,
   ) {
      writer.G("path")
      b_2.a.toJson(writer, customScalarAdapters, value.path)
   }
}
