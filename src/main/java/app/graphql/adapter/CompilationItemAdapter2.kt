package app.graphql.adapter

import app.graphql.query.PageQuery.CompilationItem
import app.graphql.query.PageQuery.CompilationItemResult
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * CompilationItemResult has a single field, "compilationItem". Its position 0 in RESPONSE_NAMES is the index the
 * reader loop matches on.
 */
object CompilationItemAdapter2 : a_2<CompilationItemResult> {
  private val RESPONSE_NAMES = listOf(
    "compilationItem"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CompilationItemResult {
    var _compilationItem: CompilationItem? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _compilationItem = b_2.c(CompilationAdapter2).fromJson(reader, customScalarAdapters)
        else ->  {
          // This is reached for any index other than 0. A null item is passed to pb.f_2.a with its
          // field name before CompilationItemResult is built.
          if (_compilationItem == null) {
            pb.f_2.a(reader, "compilationItem")
          }
          return CompilationItemResult(
            compilationItem = _compilationItem
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: CompilationItemResult
  ) {
    writer.G("compilationItem")
    b_2.c(CompilationAdapter2).toJson(writer, customScalarAdapters, value.compilationItem)
  }
}
