/*
 * Converts a PersonalizationSelectionPageQuery.Asset, which requires a __typename and, for
 * SelectableSport assets, has extra fields that SelectableItemAdapter reads and writes. fromJson
 * reads __typename first and rewinds for a second pass only when the type check passes. toJson
 * mirrors this by adding the extra fields only when onSelectableSport is set.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery
import apollo.api.Adapter
import apollo.api.Adapters.StringAdapter
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object SelectableSportAdapter : Adapter<PersonalizationSelectionPageQuery.Asset> {
  private val RESPONSE_KEYS = listOf("__typename")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationSelectionPageQuery.Asset {
    var typename: String? = null
    var onSelectableSport: PersonalizationSelectionPageQuery.OnSelectableSport? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the missingField checks in the other adapters, an absent __typename throws
    // IllegalStateException here, before any type check.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // For other typenames, onSelectableSport stays null, so the returned Asset carries only
    // __typename.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("SelectableSport"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Read the same object again for the SelectableSport fields
      reader.rewind()
      onSelectableSport = SelectableItemAdapter.fromJson(reader, customScalarAdapters)
    }
    return PersonalizationSelectionPageQuery.Asset(typename, onSelectableSport)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationSelectionPageQuery.Asset) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onSelectableSport = value.onSelectableSport
    if (onSelectableSport != null) {
      SelectableItemAdapter.toJson(writer, customScalarAdapters, onSelectableSport)
    }
  }
}
