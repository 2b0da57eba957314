/*
 * Converts the result data of GetCompilationByIdQuery to and from JSON, and it holds only
 * compilationItem. fromJson and toJson each build the same wrapped ContentItemAdapter5 with the
 * same arguments, so a value that was written can be read back the same way.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery

@Suppress("NAME_SHADOWING")
object CompilationItemDataAdapter2 : pb.a_2<GetCompilationByIdQuery.Data> {
  private val RESPONSE_NAMES = listOf("compilationItem")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetCompilationByIdQuery.Data {
    var compilationItem: GetCompilationByIdQuery.CompilationItem? = null

    // The loop keeps reading until reader.b2 gives an index other than 0, so a response without
    // the key yields compilationItem null.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> compilationItem = pb.b_2.b(pb.b_2.d(ContentItemAdapter5, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCompilationByIdQuery.Data(
        compilationItem = compilationItem
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetCompilationByIdQuery.Data) {
    writer.G("compilationItem")
    pb.b_2.b(pb.b_2.d(ContentItemAdapter5, false, 1, null)).toJson(writer, customScalarAdapters, value.compilationItem)
  }
}
