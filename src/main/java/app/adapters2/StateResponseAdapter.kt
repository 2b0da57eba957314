/*
 * Reads and writes the me object of GetUserStateQuery and its nested subscriptionsData.
 * StateResponseAdapter matches field names until selectName gives any index outside its list, then
 * requires state. It passes subscriptionsData to StateSubscriptionsDataAdapter, which reads
 * __typename, rewinds and lets the config fragment adapter read the same object again. Writing
 * follows the same order, and the fragment's fields land in the same object after __typename.
 */
package app.adapters2

import app.fragments.SubscriptionsDataConfigFragmentAdapter
import app.graphql.operations.GetUserStateQuery.Me
import app.graphql.operations.GetUserStateQuery.SubscriptionsData
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import api.StringAdapter
import api.missingField
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

/**
 * Reads me of GetUserStateQuery: state, the optional subscriptionsData and startingTab.
 */
object StateResponseAdapter: Adapter<Me> {
  /**
   * The positions matter, because fromJson's branches use the index selectName returns: 0 is
   * state, 1 is subscriptionsData and 2 is startingTab.
   */
  private val RESPONSE_NAMES: List<String> = listOf("state", "subscriptionsData", "startingTab")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var state: String? = null
    var subscriptionsData: SubscriptionsData? = null
    var startingTab: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the object, since its adapter reads it twice.
        1 -> subscriptionsData = StateSubscriptionsDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> startingTab = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without state fails through missingField, while subscriptionsData and startingTab
    // simply stay null when absent.
    return Me(
        state = state ?: missingField(reader, "state"),
        subscriptionsData = subscriptionsData,
        startingTab = startingTab
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("subscriptionsData")
    // This uses the same wrapping as reading, so a null subscriptionsData is written as a JSON
    // null and not skipped.
    StateSubscriptionsDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.subscriptionsData)
    writer.name("startingTab")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startingTab)
  }
}

/**
 * subscriptionsData of GetUserStateQuery: __typename, then the config fragment read from the same
 * object.
 */
object StateSubscriptionsDataAdapter: Adapter<SubscriptionsData> {
  /**
   * Only __typename is matched here, and every other field is left for the fragment adapter to
   * read after the rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This returns to the object's first field, so the fragment adapter also sees the fields that
    // came before or after __typename.
    reader.rewind()
    val subscriptionsDataConfigFragment = SubscriptionsDataConfigFragmentAdapter.fromJson(reader, customScalarAdapters)
    return SubscriptionsData(
        __typename = typename ?: missingField(reader, "__typename"),
        subscriptionsDataConfigFragment = subscriptionsDataConfigFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name is written first, so the fragment's fields go straight into the object that
    // __typename was written to.
    SubscriptionsDataConfigFragmentAdapter.toJson(writer, customScalarAdapters, value.subscriptionsDataConfigFragment)
  }
}
