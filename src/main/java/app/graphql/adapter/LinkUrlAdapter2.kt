/*
 * Converts PersonalizationSelectionPageQuery.ArtLogo, an object with one required url string, to
 * and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object LinkUrlAdapter2 : Adapter<PersonalizationSelectionPageQuery.ArtLogo> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationSelectionPageQuery.ArtLogo {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any index other than 0 ends the loop, so url is the only value this reader keeps.
        0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object with no url cannot become an ArtLogo. missingValue builds an error naming the
    // field, and that error is thrown.
    if (url == null) {
      throw missingValue(reader, "url")
    }
    return PersonalizationSelectionPageQuery.ArtLogo(
      url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationSelectionPageQuery.ArtLogo) {
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
