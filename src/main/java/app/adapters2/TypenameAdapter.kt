/*
 * Reads and writes SubscriptionsData, pairing its __typename with the fields that
 * SubscriptionsDataConfigFragmentAdapter reads from the same JSON object. fromJson reads the
 * object twice: first to collect __typename, then again for the fragment after rewinding.
 * AccountDataAdapter, the caller in these files, wraps this adapter with obj(true).
 */
package app.adapters2

import app.fragments.SubscriptionsDataConfigFragmentAdapter
import app.graphql.operations.GetUserProfileQuery.SubscriptionsData
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.StringAdapter
import api.missingField
import json.JsonReader
import json.JsonWriter

object TypenameAdapter: Adapter<SubscriptionsData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val subscriptionsDataConfigFragment = SubscriptionsDataConfigFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The __typename check runs only after the fragment has been read from the rewound reader.
    if(typename == null) {
      missingField(reader, "__typename")
    }
    return SubscriptionsData(
        __typename = typename,
        subscriptionsDataConfigFragment = subscriptionsDataConfigFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields into the same object right after __typename, so the output is
    // one flat object, matching how fromJson reads both from one object.
    return SubscriptionsDataConfigFragmentAdapter.toJson(writer, customScalarAdapters, value.subscriptionsDataConfigFragment)
  }
}
