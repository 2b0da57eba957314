/*
 * Reads and writes GetEpisodeByIdQuery.License, whose three fields are all optional. Both date
 * fields use the Long adapter that customScalarAdapters gives for DateScalarAdapters.type, wrapped
 * in pb.b_2.b, so how dates are parsed depends on what was registered for that type. The type
 * field uses EnumValueFourteenAdapter under the same wrapper.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.DateScalarAdapters
import app.graphql.LicenseType
import app.graphql.query.GetEpisodeByIdQuery

object AvailabilityAdapter : pb.a_2<GetEpisodeByIdQuery.License> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetEpisodeByIdQuery.License {
    var __startDate: Long? = null
    var __endDate: Long? = null
    var __type: LicenseType? = null
    // The label makes the break in the else branch leave this loop; any case other than 0 to 2
    // ends reading.
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 ->
			__startDate = pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).fromJson(reader, customScalarAdapters)
		1 ->
			__endDate = pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).fromJson(reader, customScalarAdapters)
		2 -> __type = pb.b_2.b(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No field has a fallback, so an object with none of the three keys yields a License with
    // startDate, endDate and type all null.
    return GetEpisodeByIdQuery.License(
        startDate = __startDate,
        endDate = __endDate,
        type = __type
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetEpisodeByIdQuery.License
  ) {
    writer.G("startDate")
    pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).toJson(writer, customScalarAdapters, value.startDate)
    writer.G("endDate")
    pb.b_2.b(customScalarAdapters.h<Long>(DateScalarAdapters.type)).toJson(writer, customScalarAdapters, value.endDate)
    writer.G("type")
    pb.b_2.b(EnumValueFourteenAdapter).toJson(writer, customScalarAdapters, value.type)
  }

  private val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")
}
