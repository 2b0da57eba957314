/*
 * Writes the five variables of DetailsHighlightsTabQuery, each as a name followed by its value, in
 * a fixed order: path, offset, batchSize, includeWatchNext, includeBookmark.
 */
package app.data.adapter2

import app.sellelio.highlights.DetailsHighlightsTabQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PagingVariablesAdapter {
    /**
     * offset and batchSize share one value adapter, as do the two include flags, so changing a
     * variable's type means changing its adapter here.
     */
    fun writeVariables(
      writer: g_2,
      value: DetailsHighlightsTabQuery,
      customScalarAdapters: e0_2,
      withDefaultValues: Boolean
    ) {
      writer.G("path")
      b_2.a.toJson(writer, customScalarAdapters, value.path)
      writer.G("offset")
      b_2.b.toJson(writer, customScalarAdapters, value.offset)
      writer.G("batchSize")
      b_2.b.toJson(writer, customScalarAdapters, value.batchSize)
      writer.G("includeWatchNext")
      b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
      writer.G("includeBookmark")
      b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
    }
  }
