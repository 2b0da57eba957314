/*
 * Converts the next-episode query's license record, with its start date, end date and license
 * type, to and from JSON. Both dates go through the custom scalar adapter that
 * customScalarAdapters returns for DateScalarAdapters.type, so the Long they hold depends on that
 * registration. The type goes through EnumValueFourteenAdapter.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.DateScalarAdapters
import app.graphql.LicenseType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery

object DateRangeAdapter4: pb.a_2<GetNextEpisodeOfEpisodeQuery.License> {
  private val FIELD_NAMES: List<String> = listOf("startDate", "endDate", "type")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetNextEpisodeOfEpisodeQuery.License {
    var startDate: Long? = null
    var endDate: Long? = null
    var type: LicenseType? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        // The date adapter is looked up again on each use rather than kept in a field, so it
        // always comes from the customScalarAdapters passed into this call.
        0 -> startDate =
            pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).fromJson(reader,
            customScalarAdapters)
        1 -> endDate =
            pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).fromJson(reader,
            customScalarAdapters)
        2 -> type = pb.b_2.b(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked after the loop, so a License may hold null in all three.
    return GetNextEpisodeOfEpisodeQuery.License(startDate, endDate, type)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetNextEpisodeOfEpisodeQuery.License
  ) {
    writer.G("startDate")
    pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).toJson(writer,
        customScalarAdapters, value.startDate)
    writer.G("endDate")
    pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).toJson(writer,
        customScalarAdapters, value.endDate)
    writer.G("type")
    pb.b_2.b(EnumValueFourteenAdapter).toJson(writer, customScalarAdapters, value.type)
  }
}
