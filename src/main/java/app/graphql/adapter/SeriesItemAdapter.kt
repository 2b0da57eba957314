/*
 * Converts PageQuery.Episode to and from JSON, handing the nested series object to IdOnlyAdapter3.
 * fromJson collects keys in any order from inside the object, and toJson writes id then series
 * without opening or closing the object.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

/**
 * The episode of the page query's EpisodePage. id is required, and series is nullable.
 */
object SeriesItemAdapter : Adapter<PageQuery.Episode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery.Episode {
      var id: String? = null
      var series: PageQuery.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper means a JSON null here yields series = null.
          1 -> series = Adapters.nullable(Adapters.obj(IdOnlyAdapter3)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id goes through FieldErrors.missingField, so {"id": "e1"} alone builds Episode(id =
      // "e1", series = null).
      return PageQuery.Episode(
        id = id ?: FieldErrors.missingField(reader, "id"),
        series = series
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: PageQuery.Episode,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("series")
      Adapters.nullable(Adapters.obj(IdOnlyAdapter3)).toJson(writer, customScalarAdapters, value.series)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "series")
  }
