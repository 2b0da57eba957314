/*
 * Converts the watch-next entry of the series query. It holds an optional label, two optional
 * Booleans for whether a subscription or a registration is required, and an optional nested asset
 * decoded by EpisodeOrTypenameAdapter. Every field is nullable, so fromJson makes no missing-field
 * checks and a missing key leaves its field null. toJson writes all four keys in list order.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.Asset
import app.graphql.query.GetSeriesQuery.WatchNext
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ProductAdapter : Adapter<WatchNext> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "isSubscriptionRequired",
      "isRegistrationRequired",
      "asset"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNext {
    var label: String? = null
    // The locals drop the "is" prefix and are matched to isSubscriptionRequired and
    // isRegistrationRequired when WatchNext is built below.
    var subscriptionRequired: Boolean? = null
    var registrationRequired: Boolean? = null
    var asset: Asset? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subscriptionRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> registrationRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null gives a null asset. Otherwise the object goes through Adapters.Obj with
        // EpisodeOrTypenameAdapter and true as its second argument, the same construction toJson
        // uses.
        3 -> asset = Adapters.Nullable(Adapters.Obj<Asset>(EpisodeOrTypenameAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WatchNext(
    
      label = label,
      isSubscriptionRequired = subscriptionRequired,
      isRegistrationRequired = registrationRequired,
      asset = asset
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchNext,
  ) {
    writer.name("label")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("isSubscriptionRequired")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
    writer.name("isRegistrationRequired")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
    writer.name("asset")
    Adapters.Nullable(Adapters.Obj<Asset>(EpisodeOrTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
  }
}
