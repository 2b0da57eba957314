/*
 * Maps the entitlement info of an entitlement query between JSON and
 * GetEntitlementInfoQuery.EntitlementInfo, covering a content id, an error code and message, and
 * an entitled flag. Every field is optional, so fromJson never reports a missing field, and toJson
 * writes each name followed by its value or null.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.GetEntitlementInfoQuery
import json.JsonReader
import json.JsonWriter2

object EntitlementAdapter : Adapter<GetEntitlementInfoQuery.EntitlementInfo> {
  private val RESPONSE_NAMES = listOf("contentId", "errorCode", "errorMessage", "isEntitled")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEntitlementInfoQuery.EntitlementInfo {
    var contentId: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var isEntitled: Boolean? = null
    while (true) {
      // Branch numbers follow RESPONSE_NAMES; any other result from selectName ends the loop, and
      // a field that was not reached keeps null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> errorCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // isEntitled is a nullable Boolean: an absent or null flag stays null and is not turned
        // into false.
        3 -> isEntitled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetEntitlementInfoQuery.EntitlementInfo(
        contentId = contentId,
        errorCode = errorCode,
        errorMessage = errorMessage,
        isEntitled = isEntitled
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
    value: GetEntitlementInfoQuery.EntitlementInfo,
  ) {
    writer.name("contentId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
    writer.name("errorCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    writer.name("errorMessage")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    writer.name("isEntitled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEntitled)
  }
}
