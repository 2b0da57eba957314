/*
 * Reads and writes a BrandsQuery.Brand with six fields, handing livestreams to
 * ContentDetailsAdapter and logo to ColorUrlAdapter. fromJson expects the reader to be inside the
 * object already and collects fields by name in any order. toJson emits them in RESPONSE_NAMES
 * order and does not open or close the object itself.
 */
package app.graphql.adapter

import app.graphql.query.BrandsQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object ChannelAdapter2 : Adapter<BrandsQuery.Brand> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrandsQuery.Brand {
      var id: String? = null
      var livestreams: List<BrandsQuery.Livestream?>? = null
      var logo: BrandsQuery.Logo? = null
      var hasVodContent: Boolean? = null
      var title: String? = null
      var path: String? = null
      while (true) {
        // Indexes follow RESPONSE_NAMES, so "logo" gives 2; a key seen twice keeps its later
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // There are three nested wrappers: the whole list may be null, and each entry may be
          // null too, so [null, {...}] yields a two-element list whose first item is null.
          1 -> livestreams = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentDetailsAdapter)))).fromJson(reader, customScalarAdapters)
          2 -> logo = Adapters.obj(ColorUrlAdapter).fromJson(reader, customScalarAdapters)
          3 -> hasVodContent = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, logo and title are required and go to FieldErrors.missingField when absent;
      // livestreams, hasVodContent and path simply stay null.
      return BrandsQuery.Brand(
        id = id ?: FieldErrors.missingField(reader, "id"),
        livestreams = livestreams,
        logo = logo ?: FieldErrors.missingField(reader, "logo"),
        hasVodContent = hasVodContent,
        title = title ?: FieldErrors.missingField(reader, "title"),
        path = path
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandsQuery.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("livestreams")
      // This uses the same wrapper chain as fromJson, so a null list or null entries round-trip
      // unchanged.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentDetailsAdapter)))).toJson(writer, customScalarAdapters, value.livestreams)
      writer.name("logo")
      Adapters.obj(ColorUrlAdapter).toJson(writer, customScalarAdapters, value.logo)
      writer.name("hasVodContent")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "livestreams", "logo", "hasVodContent", "title", "path")
  }
