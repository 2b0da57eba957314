/*
 * Converts GetEpisodeByIdQuery.Marker to and from JSON with type, end, start and source, each
 * optional. fromJson fills locals in a loop and builds the Marker from whatever was read, and
 * toJson passes all four fields back in list order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.adapters.MarkerTypeAdapter
import app.graphql.MarkerType2
import app.graphql.query.GetEpisodeByIdQuery

public object SegmentAdapter2 : Adapter<GetEpisodeByIdQuery.Marker> {
  public val responseNames: List<String> = listOf(
    "type",
    "end",
    "start",
    "source",
  )

  /**
   * The reading logic is the same as in RangeAdapter, but the result type differs, so any change
   * to the marker fields has to be made in both.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpisodeByIdQuery.Marker {
    var type: MarkerType2? = null
    var end: Int? = null
    var start: Int? = null
    var source: String? = null

    while(true) {
      when (reader.b2(responseNames)) {
        // type goes through MarkerTypeAdapter under Adapters.b and comes out as a MarkerType2.
        0 -> type = Adapters.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
        1 -> end = Adapters.k.fromJson(reader, customScalarAdapters)
        2 -> start = Adapters.k.fromJson(reader, customScalarAdapters)
        3 -> source = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There are no null checks: a field not read from the input becomes null in the Marker, and
    // start and end are not compared.
    return GetEpisodeByIdQuery.Marker(
      type = type,
      end = end,
      start = start,
      source = source
    )
  }

  /**
   * Each field is passed to its adapter with no null check, right after the writer.G call for its
   * name.
   */
  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetEpisodeByIdQuery.Marker
  ) {
    writer.G("type")
    Adapters.b(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)

    writer.G("end")
    Adapters.k.toJson(writer, customScalarAdapters, value.end)

    writer.G("start")
    Adapters.k.toJson(writer, customScalarAdapters, value.start)

    writer.G("source")
    Adapters.i.toJson(writer, customScalarAdapters, value.source)
  }
}
