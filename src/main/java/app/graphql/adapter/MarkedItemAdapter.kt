/*
 * Converts a SingleBlockQuery.InteractivityItem to and from JSON, with id as the only required
 * field. Nested values go through composed adapters: markings through EnumValueEightAdapter and
 * images through BrandingAdapter2. Each of these is wrapped as a nullable list of nullable
 * entries, and toJson uses the same compositions, so both directions agree on what may be null.
 */
package app.graphql.adapter

import app.graphql.InteractivityItemMarking
import app.adapters.EnumValueEightAdapter
import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Adapters.NullableStringAdapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object MarkedItemAdapter : Adapter<SingleBlockQuery.InteractivityItem> {
  private val RESPONSE_KEYS = listOf("id", "markings", "productInteractivityId", "images", "headline", "showTitle")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.InteractivityItem {
    var id: String? = null
    var markings: List<InteractivityItemMarking?>? = null
    var productInteractivityId: String? = null
    var images: List<SingleBlockQuery.InteractivityImage?>? = null
    var headline: String? = null
    var showTitle: String? = null
    while (true) {
      // Each branch number is the key's position in RESPONSE_KEYS, so keys that the list does not
      // name never reach a branch. Any other result from selectName stops the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its entries may be null. For example, "markings": null yields null,
        // while [null, X] yields a two-entry list whose first entry is null.
        1 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(EnumValueEightAdapter))).fromJson(reader, customScalarAdapters)
        2 -> productInteractivityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> images = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BrandingAdapter2)))).fromJson(reader, customScalarAdapters)
        4 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> showTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id is handled by missingField only after every key has been read.
    if (id == null) {
      missingField(reader, "id")
    }
    return SingleBlockQuery.InteractivityItem(id, markings, productInteractivityId, images, headline, showTitle)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.InteractivityItem) {
    // Writes the six keys in RESPONSE_KEYS order into an object the caller has already opened.
    // Every key's name is written whatever its value, each through the same adapter that fromJson
    // uses.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("markings")
    Adapters.nullable(Adapters.list(Adapters.nullable(EnumValueEightAdapter))).toJson(writer, customScalarAdapters, value.markings)

    writer.name("productInteractivityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productInteractivityId)

    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BrandingAdapter2)))).toJson(writer, customScalarAdapters, value.images)

    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

    writer.name("showTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.showTitle)
  }
}
