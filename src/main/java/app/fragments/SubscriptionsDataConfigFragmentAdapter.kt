/*
 * The top-level adapter for SubscriptionsDataConfigFragment. It matches only the config key and
 * passes that object to ConfigAdapter, which in turn descends into ProductAdapter and
 * FreeTrialAdapter.
 */
package app.fragments

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object SubscriptionsDataConfigFragmentAdapter : Adapter<SubscriptionsDataConfigFragment> {
  private val fieldNames = listOf("config")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsDataConfigFragment {
    var config: SubscriptionsDataConfigFragment.Config? = null

    // If config does not appear before selectName yields something other than 0, the fragment is
    // built with config null.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> config = Adapters.nullable(Adapters.obj(ConfigAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubscriptionsDataConfigFragment(config)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsDataConfigFragment) {
    writer.name("config")
    Adapters.nullable(Adapters.obj(ConfigAdapter)).toJson(writer, customScalarAdapters, value.config)
  }
}
