/*
 * Converts an OnSportsSelectionLane. fromJson stores six fields by their RESPONSE_NAMES index
 * until reader.b2 returns another value, checks id and assets with pb.f_2.a, and strips null
 * entries from the asset list. toJson writes all six fields in list order through the same adapter
 * chains.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery.OnSportsSelectionLane
import app.graphql.query.PersonalizationSelectionPageQuery.Asset
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SelectionAdapter : a_2<OnSportsSelectionLane> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "headline",
    "maxSelectionCount",
    "infoTitle",
    "infoDescription",
    "assets"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnSportsSelectionLane {
    var _id: String? = null
    var _headline: String? = null
    var _maxSelectionCount: Int? = null
    var _infoTitle: String? = null
    var _infoDescription: String? = null
    var _assets: List<Asset?>? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _headline = b_2.i.fromJson(reader, customScalarAdapters)
        // maxSelectionCount is the only field here read through b_2.k instead of b_2.a or b_2.i,
        // and toJson uses b_2.k for it as well.
        2 -> _maxSelectionCount = b_2.k.fromJson(reader, customScalarAdapters)
        3 -> _infoTitle = b_2.i.fromJson(reader, customScalarAdapters)
        4 -> _infoDescription = b_2.i.fromJson(reader, customScalarAdapters)
        // The element type Asset? allows null entries. toJson builds the same adapter
        // chain, so both directions use one shape.
        5 -> _assets = b_2.a(b_2.b(b_2.c(SelectableSportAdapter, true))).fromJson(reader, customScalarAdapters)
        else ->  {
          if (_id == null) {
            pb.f_2.a(reader, "id")
          }
          // Of the six fields, only id and assets are checked; the other four may reach the
          // constructor as null.
          if (_assets == null) {
            pb.f_2.a(reader, "assets")
          }
          // filterNotNull drops null entries without changing their order: a read list [A, null,
          // B] is stored as [A, B], so toJson later writes two elements, not three.
          return OnSportsSelectionLane(
            id = _id,
            headline = _headline,
            maxSelectionCount = _maxSelectionCount,
            infoTitle = _infoTitle,
            infoDescription = _infoDescription,
            assets = _assets.filterNotNull()
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: OnSportsSelectionLane
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("headline")
    b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("maxSelectionCount")
    b_2.k.toJson(writer, customScalarAdapters, value.maxSelectionCount)
    writer.G("infoTitle")
    b_2.i.toJson(writer, customScalarAdapters, value.infoTitle)
    writer.G("infoDescription")
    b_2.i.toJson(writer, customScalarAdapters, value.infoDescription)
    writer.G("assets")
    b_2.a(b_2.b(b_2.c(SelectableSportAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
  }
}
