/*
 * Converts between the JSON of an EPG entry and EpgEntryFragment. fromJson takes fields by name in
 * whatever order they arrive, gathers them in nullable locals, then checks the required ones
 * before building the fragment; toJson writes all eight fields back in a fixed order. Both
 * timestamps go through the adapter registered for TimestampType in customScalarAdapters.
 */
package app.graphql.response

import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj

object ProgramAdapter2 : Adapter<EpgEntryFragment> {
  /**
   * selectName returns the index of the matched name, which the when below maps to a field, so
   * reordering this list without its branches mixes fields up.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "secondaryTitle",
      "startDate", "endDate", "images", "epgGenres")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EpgEntryFragment {
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var secondaryTitle: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var images: List<EpgEntryFragment.Image?>? = null
    var epgGenres: List<EpgEntryFragment.EpgGenre>? = null

    // The loop ends once selectName yields an index outside 0 to 7; a field seen twice keeps the
    // later value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> secondaryTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader,
            customScalarAdapters)
        5 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader,
            customScalarAdapters)
        // A list that must be present but whose items may be null; epgGenres below is the reverse,
        // a list that may be null with non-null items.
        6 -> images =
            MovieItemAdapter.obj(true).nullable().list().fromJson(reader,
                customScalarAdapters)

        7 -> epgGenres =
            SeasonRefAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // missingField never returns normally, which lets the constructor take these locals as
    // non-null; secondaryTitle and epgGenres go unchecked and may stay null.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (title == null) {
      missingField(reader, "title")
    }
    if (startDate == null) {
      missingField(reader, "startDate")
    }
    if (endDate == null) {
      missingField(reader, "endDate")
    }
    if (images == null) {
      missingField(reader, "images")
    }
    return EpgEntryFragment(
      __typename = typename,
      id = id,
      title = title,
      secondaryTitle = secondaryTitle,
      startDate = startDate,
      endDate = endDate,
      images = images,
      epgGenres = epgGenres
    )
  }

  /**
   * Writes only name and value pairs, with no begin or end of object, so the caller must have
   * opened the object; null secondaryTitle and epgGenres are still written under their names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: EpgEntryFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("secondaryTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryTitle)
    writer.name("startDate")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters,
        value.startDate)
    writer.name("endDate")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters,
        value.endDate)
    writer.name("images")
    MovieItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.images)
    writer.name("epgGenres")
    SeasonRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.epgGenres)
  }
}
