/*
 * Converts an EpisodeListForSeasonQuery.Marker to and from JSON with type, end, start and source.
 * All four fields are optional: fromJson passes null for any value not read, and toJson hands
 * every value to its adapter without a null check. The code matches SegmentAdapter2 field for
 * field, apart from the Marker type it builds.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.adapters.MarkerTypeAdapter
import app.graphql.MarkerType2
import app.graphql.query.EpisodeListForSeasonQuery

public object RangeAdapter : Adapter<EpisodeListForSeasonQuery.Marker> {
  public val responseNames: List<String> = listOf(
    "type",
    "end",
    "start",
    "source",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeListForSeasonQuery.Marker {
    var type: MarkerType2? = null
    var end: Int? = null
    var start: Int? = null
    var source: String? = null

    while(true) {
      when (reader.b2(responseNames)) {
        // type is a MarkerType2 taken from MarkerTypeAdapter wrapped by Adapters.b, not read as a
        // plain string.
        0 -> type = Adapters.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
        // end and start both use Adapters.k, a different member from the Adapters.b used for the
        // Int position in PositionAdapter3.
        1 -> end = Adapters.k.fromJson(reader, customScalarAdapters)
        2 -> start = Adapters.k.fromJson(reader, customScalarAdapters)
        3 -> source = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is checked here, so a Marker can come back with all four values null, and nothing
    // compares start with end.
    return EpisodeListForSeasonQuery.Marker(
      type = type,
      end = end,
      start = start,
      source = source
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeListForSeasonQuery.Marker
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
