/*
 * Converts GetNextEpisodeNewPlayerQuery.Cast, which holds only a required name. fromJson reads
 * until a case other than 0 comes up and falls back to pb.f_2.a with "name" when no name was read.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery

object NameAdapter2 : pb.a_2<GetNextEpisodeNewPlayerQuery.Cast> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextEpisodeNewPlayerQuery.Cast {
    var _name: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _name = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNextEpisodeNewPlayerQuery.Cast(
        name = _name ?: pb.f_2.a(reader, "name")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetNextEpisodeNewPlayerQuery.Cast
  ) {
    // toJson writes only the "name" key, mirroring the single entry in RESPONSE_NAMES.
    writer.G("name")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name")
}
