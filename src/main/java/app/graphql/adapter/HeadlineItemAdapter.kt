/*
 * Reads and writes a LandingPageQuery.Block1 block that has its own fields (__typename, id,
 * headline and isPersonalized) plus StandardLane-only fields that HeadlineAdapter12 handles.
 * fromJson first reads the block's own keys. It then uses __typename to decide whether to rewind
 * and pass the same object to HeadlineAdapter12. toJson writes the block's own fields and then,
 * when onStandardLane is set, lets HeadlineAdapter12 add its fields to the same open object.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters.NullableBooleanAdapter
import apollo.api.Adapters.NullableStringAdapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object HeadlineItemAdapter : Adapter<LandingPageQuery.Block1> {
  private val RESPONSE_KEYS = listOf("__typename", "id", "headline", "isPersonalized")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.Block1 {
    var typename: String? = null
    var id: String? = null
    var headline: String? = null
    var isPersonalized: Boolean? = null
    var onStandardLane: LandingPageQuery.OnStandardLane1? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isPersonalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is checked before id, with a plain IllegalStateException, because the type check
    // below cannot run without it. A block missing both fields fails on __typename.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // For any other typename, onStandardLane stays null and the reader is not rewound.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("StandardLane"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Read the same object again for the StandardLane fields
      reader.rewind()
      // HeadlineAdapter12 starts again from the beginning of this object, so it also sees the
      // fields already read above.
      onStandardLane = HeadlineAdapter12.fromJson(reader, customScalarAdapters)
    }
    // id is checked only after the StandardLane read, so a StandardLane block that lacks id is
    // still read a second time before missingField is reached.
    if (id == null) {
      missingField(reader, "id")
    }
    return LandingPageQuery.Block1(typename, id, headline, isPersonalized, onStandardLane)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.Block1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

    writer.name("isPersonalized")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPersonalized)
    val onStandardLane = value.onStandardLane
    if (onStandardLane != null) {
      HeadlineAdapter12.toJson(writer, customScalarAdapters, onStandardLane)
    }
  }
}
