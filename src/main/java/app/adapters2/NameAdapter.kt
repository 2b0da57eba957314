/*
 * Reads and writes the Provider object of a product subscription, which carries only an optional
 * name string; SubscriptionAdapter reaches it through obj().nullable().
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.Provider
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import json.JsonReader
import json.JsonWriter

object NameAdapter: Adapter<Provider> {
  private val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Provider {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so name is null both when the key is missing
        // and when its value is null.
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Provider(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Provider) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
