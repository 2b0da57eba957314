/*
 * Reads and writes a Block of PersonalizationSelectionPageQuery, which carries __typename and,
 * only for the SportsSelectionLane type, the lane data from SelectionAdapter. fromJson reads
 * __typename first, then rewinds and parses the lane only when the type matches. toJson writes the
 * lane fields only if they are present.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PersonalizationSelectionPageQuery.Block
import app.graphql.query.PersonalizationSelectionPageQuery.OnSportsSelectionLane

object SelectionLaneAdapter : Adapter<Block> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    var __typename: String? = null
    var onSportsSelectionLane: OnSportsSelectionLane? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The type check below needs __typename, so a missing one fails here with
    // IllegalStateException rather than through Assertions.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // This is true only when __typename is SportsSelectionLane. For any other type,
    // onSportsSelectionLane stays null and SelectionAdapter is never called.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("SportsSelectionLane"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSportsSelectionLane = SelectionAdapter.fromJson(reader, customScalarAdapters)
    }
    return Block(
      __typename = __typename,
      onSportsSelectionLane = onSportsSelectionLane
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onSportsSelectionLane != null) {
      SelectionAdapter.toJson(writer, customScalarAdapters, value.onSportsSelectionLane)
    }
  }
}
