/*
 * Converts GetNextEpisodeQuery.Series to and from its JSON response form across five fields. Each
 * license type goes through EnumValueFourteenAdapter and the age rating through AgeRatingAdapter6.
 * fromJson fills locals by their index in RESPONSE_NAMES, checks id, licenseTypes and title, and
 * drops null entries from the license list before building the object. toJson writes the five
 * names in list order.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.query.GetNextEpisodeQuery
import app.graphql.LicenseType
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object ProductAdapter2: a_2<GetNextEpisodeQuery.Series> {
  /**
   * The index order here drives the when branches: id 0, licenseTypes 1, tagline 2, title 3,
   * ageRating 4.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "licenseTypes", "tagline", "title",
      "ageRating")


  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): GetNextEpisodeQuery.Series {
    var id: String? = null
    var licenseTypes: List<LicenseType?>? = null
    var tagline: String? = null
    var title: String? = null
    var ageRating: GetNextEpisodeQuery.AgeRating? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> licenseTypes =
            b_2.a(b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
        2 -> tagline = b_2.i.fromJson(reader, customScalarAdapters)
        3 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        4 -> ageRating =
            b_2.b(b_2.c(AgeRatingAdapter6, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if(id == null) {
      pb.f_2.a(reader, "id")
    }
    // tagline and ageRating are not checked, so Series receives null for either when the response
    // omits it.
    if(licenseTypes == null) {
      pb.f_2.a(reader, "licenseTypes")
    }
    if(title == null) {
      pb.f_2.a(reader, "title")
    }
    // Null entries are removed here, so a read of [A, null, B] gives Series the list [A, B].
    // Reading and then writing back therefore loses the nulls.
    return GetNextEpisodeQuery.Series(
      id = id,
      licenseTypes = licenseTypes.filterNotNull(),
      tagline = tagline,
      title = title,
      ageRating = ageRating
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: GetNextEpisodeQuery.Series
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("licenseTypes")
    b_2.a(b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters,
        value.licenseTypes)
    writer.G("tagline")
    b_2.i.toJson(writer, customScalarAdapters, value.tagline)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("ageRating")
    b_2.b(b_2.c(AgeRatingAdapter6, true)).toJson(writer, customScalarAdapters,
        value.ageRating)
  }
}
