/*
 * Holds the top-level data for PersonalizationSelectionPageQuery: one optional page, parsed and
 * written by PersonalizationSelectionAdapter wrapped twice.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery

object ListPageHolderAdapter : pb.a_2<PersonalizationSelectionPageQuery.Data> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PersonalizationSelectionPageQuery.Data {
    var page: PersonalizationSelectionPageQuery.Page? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        // The same wrapped adapter is rebuilt in toJson, and both must match for written data to
        // read back.
        0 -> page = pb.b_2.b(pb.b_2.c(PersonalizationSelectionAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PersonalizationSelectionPageQuery.Data(
      page = page
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PersonalizationSelectionPageQuery.Data
  ) {
    writer.G("page")
    pb.b_2.b(pb.b_2.c(PersonalizationSelectionAdapter, true)).toJson(writer, customScalarAdapters, value.page)
  }

  private val RESPONSE_NAMES: List<String> = listOf("page")
}
