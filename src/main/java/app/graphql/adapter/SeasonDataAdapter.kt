/*
 * Reads and writes GetSeriesQuery.SvodSeason. It holds a required id, optional number and
 * numberOfEpisodes integers, and a required list of license types. LicenseType is imported under
 * the alias EnumValueFourteen and is decoded by EnumValueFourteenAdapter.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.LicenseType as EnumValueFourteen
import app.graphql.query.GetSeriesQuery

object SeasonDataAdapter : pb.a_2<GetSeriesQuery.SvodSeason> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSeriesQuery.SvodSeason {
    var id: String? = null
    var number: Int? = null
    var numberOfEpisodes: Int? = null
    // The list itself is required, but its elements are nullable.
    var licenseTypes: List<EnumValueFourteen?>? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
        2 -> numberOfEpisodes = pb.b_2.k.fromJson(reader, customScalarAdapters)
        // The inner wrapper allows null elements, and the outer one builds the list. For example,
        // a list with three entries, one of them unreadable as null, still yields a three-element
        // list.
        3 -> licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and licenseTypes fall back through pb.f_2.a, while number and numberOfEpisodes may stay
    // null.
    return GetSeriesQuery.SvodSeason(
        id = id ?: pb.f_2.a(reader, "id"),
        number = number,
        numberOfEpisodes = numberOfEpisodes,
        licenseTypes = licenseTypes ?: pb.f_2.a(reader, "licenseTypes")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetSeriesQuery.SvodSeason
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("number")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
    writer.G("numberOfEpisodes")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "number", "numberOfEpisodes", "licenseTypes")
}
