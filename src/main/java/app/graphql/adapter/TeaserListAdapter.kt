/*
 * Converts SingleBlockQuery.AlsalorLane, a required id plus an optional list of teasers. Each list
 * entry is read and written by ContentInfoAdapter inside the nested pb.b_2 wrappers. toJson uses
 * the same wrapper chain, so a change to it must be made in both methods.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

/**
 * SingleBlockQuery.AlsalorLane needs id, while teasers may be absent or hold null entries.
 */
object TeaserListAdapter : pb.a_2<SingleBlockQuery.AlsalorLane> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SingleBlockQuery.AlsalorLane {
    var __id: String? = null
    var __teasers: List<SingleBlockQuery.Teaser?>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // nullable list of nullable teaser objects
        1 ->
			__teasers = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(ContentInfoAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
		else -> break
      }
    }
    // Unlike the lists in AssetAdapter4, teasers are passed on without filterNotNull, so null
    // entries stay in the list at their original positions.
    return SingleBlockQuery.AlsalorLane(
        id = __id ?: pb.f_2.a(reader, "id"),
        teasers = __teasers
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value:
      SingleBlockQuery.AlsalorLane) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("teasers")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(ContentInfoAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.teasers)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "teasers")
}
