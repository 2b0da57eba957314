/*
 * Converts CompilationItemListQuery.CompilationItem to and from its JSON response form. __typename
 * is handled here and onCompilationItem by CompilationItemCoverAdapter2, which is given the same
 * reader in fromJson and the same writer in toJson.
 */
package app.graphql.adapter

import app.graphql.query.CompilationItemListQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object TypedContentAdapter: a_2<CompilationItemListQuery.CompilationItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: e0_2
  ): CompilationItemListQuery.CompilationItem {
    var typename: String? = null
    // Index 0 is the only match. Any other result leaves the loop with only __typename taken.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the nested adapter reads the same object from the start
    reader.z()
    val onCompilationItem = CompilationItemCoverAdapter2.fromJson(reader, customScalarAdapters)

    // This runs after CompilationItemCoverAdapter2 has read the object, so onCompilationItem is
    // built even when __typename is missing.
    if(typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return CompilationItemListQuery.CompilationItem(
      __typename = typename,
      onCompilationItem = onCompilationItem
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: CompilationItemListQuery.CompilationItem
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    CompilationItemCoverAdapter2.toJson(writer, customScalarAdapters, value.onCompilationItem)
  }
}
