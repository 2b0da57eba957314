/*
 * Converts LandingPageQuery.LaneArtLogo, a single required url string, between JSON and the model.
 * fromJson expects the reader to be inside the object, and toJson writes only the url key.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object UrlAdapter2 : Adapter<LandingPageQuery.LaneArtLogo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.LaneArtLogo {
      var url: String? = null
      while (true) {
        // 0 is the only listed index; any other result stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without url goes to FieldErrors.missingField, while {"url": "u"} yields
      // LaneArtLogo(url = "u").
      return LandingPageQuery.LaneArtLogo(
        url = url ?: FieldErrors.missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: LandingPageQuery.LaneArtLogo,
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("url")
  }
