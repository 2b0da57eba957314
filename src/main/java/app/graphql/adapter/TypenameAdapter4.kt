/*
 * Converts the format-details query's ExtraContent2, whose only content is its __typename, to and
 * from JSON. When the name is absent after the scan, the reader and the field name are handed to
 * pb.f_2.a before construction.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery

object TypenameAdapter4: pb.a_2<GetFormatDetailsTabsDataQuery.ExtraContent2> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetFormatDetailsTabsDataQuery.ExtraContent2 {
    var __typename: String? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        // Any result other than 0 ends the scan.
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      pb.f_2.a(reader,"__typename")
    }
    return GetFormatDetailsTabsDataQuery.ExtraContent2(__typename)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetFormatDetailsTabsDataQuery.ExtraContent2
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
  }
}
