/*
 * Reads and writes PlayerMetadataByAssetIdQuery.Video7, which holds a required id string and an
 * optional integer duration read through pb.b_2.k.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object DurationItemAdapter2 : pb.a_2<PlayerMetadataByAssetIdQuery.Video7> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Video7 {
    var id: String? = null
    var duration: Int? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing duration leaves Video7.duration null, while a missing id goes to pb.f_2.a with
    // "id".
    return PlayerMetadataByAssetIdQuery.Video7(
        id = id ?: pb.f_2.a(reader, "id"), 
        duration = duration
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlayerMetadataByAssetIdQuery.Video7
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("duration")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "duration")
}
