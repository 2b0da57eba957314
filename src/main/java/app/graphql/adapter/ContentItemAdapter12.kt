/*
 * Maps the watch-next entry of the next-episode query to and from JSON. Every field, including the
 * nested asset, is optional. fromJson therefore makes no required-field checks and returns
 * whichever of the six keys were present, leaving the rest null. The asset object goes to
 * PlayableAdapter through a buffered obj wrapper, and toJson mirrors the read path key by key.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import apollo.api.Adapter
import apollo.api.BooleanScalarAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntScalarAdapter
import apollo.api.StringScalarAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.nullable
import apollo.api.obj

internal object ContentItemAdapter12 : Adapter<GetNextEpisodeQuery.WatchNext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNextEpisodeQuery.WatchNext {
    var label: String? = null
    var isSubscriptionRequired: Boolean? = null
    var isRegistrationRequired: Boolean? = null
    var position: Int? = null
    var watchedPercentage: Int? = null
    var asset: GetNextEpisodeQuery.Asset? = null
    // Each recognised key is matched by its position in RESPONSE_NAMES; for example "position"
    // yields 3 and is read as an Int. Any result outside 0 to 5 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringScalarAdapter.fromJson(reader, customScalarAdapters)
        1 -> isSubscriptionRequired = BooleanScalarAdapter.fromJson(reader, customScalarAdapters)
        2 -> isRegistrationRequired = BooleanScalarAdapter.fromJson(reader, customScalarAdapters)
        3 -> position = IntScalarAdapter.fromJson(reader, customScalarAdapters)
        4 -> watchedPercentage = IntScalarAdapter.fromJson(reader, customScalarAdapters)
        // obj is called with true, asking it to buffer the asset object before PlayableAdapter
        // reads it, so that adapter may read the object more than once; an explicit JSON null
        // gives a null asset.
        5 ->
            asset =
                nullable(
                        obj(
                            PlayableAdapter,
                            true
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNextEpisodeQuery.WatchNext(
        label = label,
        isSubscriptionRequired = isSubscriptionRequired,
        isRegistrationRequired = isRegistrationRequired,
        position = position,
        watchedPercentage = watchedPercentage,
        asset = asset
    )
  }

  /**
   * All six keys are written every time, with null values for absent fields, so a round trip turns
   * a missing key into an explicit null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNextEpisodeQuery.WatchNext
  ) {
    writer.name("label")
    StringScalarAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("isSubscriptionRequired")
    BooleanScalarAdapter.toJson(writer, customScalarAdapters,
        value.isSubscriptionRequired)
    writer.name("isRegistrationRequired")
    BooleanScalarAdapter.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
    writer.name("position")
    IntScalarAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("watchedPercentage")
    IntScalarAdapter.toJson(writer, customScalarAdapters, value.watchedPercentage)
    writer.name("asset")
            nullable(obj(PlayableAdapter, true))
                .toJson(writer, customScalarAdapters, value.asset)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "isSubscriptionRequired",
      "isRegistrationRequired",
      "position",
      "watchedPercentage",
      "asset"
  )
}
