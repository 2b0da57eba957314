/*
 * Reads and writes one brand entry of the channel program guide: its id, title, logo, an optional
 * logo opacity, markings and livestreams. Parsing first collects every field in a selectName loop
 * and only then enforces that id, title and logo were present, so fields may arrive in any order.
 * The logo is handled by ImageAdapter and each livestream by ChannelAdapter2, both wrapped with
 * Adapters.obj.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.adapters.ChannelMarkingAdapter
import app.lorberio.ChannelMarking
import app.lorberio.ChannelProgramGuideQuery
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ChannelDetailsAdapter : Adapter<ChannelProgramGuideQuery.Brand2> {
  private val FIELD_NAMES = listOf("id", "title", "logo", "logoOpacity", "markings", "livestreams")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.Brand2 {
    var id: String? = null
    var title: String? = null
    var logo: ChannelProgramGuideQuery.Logo? = null
    var logoOpacity: Int? = null
    var markings: List<ChannelMarking?>? = null
    var livestreams: List<ChannelProgramGuideQuery.Livestream?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> logo = Adapters.obj(ImageAdapter).fromJson(reader, customScalarAdapters)
        // logoOpacity uses the nullable int adapter, so a JSON null or an absent value leaves it
        // null without failing the read.
        3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
        // Both the livestreams list and its entries may be null, so [null] becomes a one-element
        // list holding null.
        5 -> livestreams =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelAdapter2)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: a brand with an id and logo but no title throws from missingField for "title". A
    // brand lacking only markings builds with markings set to null.
    return ChannelProgramGuideQuery.Brand2(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        logo = logo ?: missingField(reader, "logo"),
        logoOpacity = logoOpacity,
        markings = markings,
        livestreams = livestreams
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelProgramGuideQuery.Brand2,
  ) {
    // Each field is written under its FIELD_NAMES name, in the same order.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("logo")
    Adapters.obj(ImageAdapter).toJson(writer, customScalarAdapters, value.logo)
    writer.name("logoOpacity")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    writer.name("markings")
    Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
    writer.name("livestreams")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelAdapter2)))).toJson(writer, customScalarAdapters, value.livestreams)
  }
}
