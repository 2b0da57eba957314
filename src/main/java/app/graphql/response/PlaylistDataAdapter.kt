/*
 * Converts a Compilation to and from JSON with six fields, delegating brands, trailer and
 * accentColors to ContentItemAdapter3, NodeAdapter3 and CompilationItemAdapter. fromJson gathers
 * values while reader.b2 returns an index in FIELD_NAMES and builds the result on any other value.
 * toJson writes the keys in FIELD_NAMES order.
 */
package app.graphql.response

import app.graphql.response.CompilationItemFragment.Compilation

object PlaylistDataAdapter : pb.a_2<Compilation> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Compilation {
    var _id: String? = null
    var _title: String? = null
    var _numberOfItems: Int? = null
    var _brands: List<CompilationItemFragment.Brand>? = null
    var _trailer: CompilationItemFragment.Trailer? = null
    var _accentColors: List<CompilationItemFragment.AccentColor>? = null
    while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // numberOfItems is read with pb.b_2.k rather than the string adapters and may remain null.
        2 -> _numberOfItems = pb.b_2.k.fromJson(reader, customScalarAdapters)
        3 -> _brands = pb.b_2.a(pb.b_2.c(ContentItemAdapter3, true)).fromJson(reader, customScalarAdapters)
        4 -> _trailer = pb.b_2.b(pb.b_2.c(NodeAdapter3, true)).fromJson(reader, customScalarAdapters)
        5 -> _accentColors = pb.b_2.a(pb.b_2.c(CompilationItemAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> return Compilation(
        					id = _id ?: pb.f_2.a(reader, "id"),
        					title = _title ?: pb.f_2.a(reader, "title"),
        					numberOfItems = _numberOfItems,
        					brands = _brands ?: pb.f_2.a(reader, "brands"),
        					trailer = _trailer,
        					accentColors = _accentColors ?: pb.f_2.a(reader, "accentColors")
        				)
      }
    }
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Compilation,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("numberOfItems")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfItems)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentItemAdapter3, true))).toJson(writer, customScalarAdapters, value.brands)
    writer.G("trailer")
    pb.b_2.b(pb.b_2.c(NodeAdapter3, true)).toJson(writer, customScalarAdapters, value.trailer)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(CompilationItemAdapter, true))).toJson(writer, customScalarAdapters, value.accentColors)
  }

  /**
   * Positions in this list are the branch numbers used in fromJson.
   */
  private val FIELD_NAMES: List<String> = listOf(
  	"id", "title", "numberOfItems",
  	"brands", "trailer", "accentColors"
  )
}
