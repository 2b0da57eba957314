/*
 * Writes the query's variables to JSON, which here is only the path value of HighlightsData under
 * the key path.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PathVariablesAdapter {
   fun writeVariables(
    writer: g_2,
    value: HighlightsData,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
      writer.G("path")
      b_2.a.toJson(writer, customScalarAdapters, value.path)
   }
}
