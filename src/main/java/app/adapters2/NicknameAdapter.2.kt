/*
 * Reads and writes the Preferences object inside a profile, made of one optional nickname string.
 * ProfileAdapter calls it through obj().nullable(), so the preferences object itself may also be
 * null.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.Preferences
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import json.JsonReader
import json.JsonWriter

object NicknameAdapter: Adapter<Preferences> {
  private val RESPONSE_NAMES: List<String> = listOf("nickname")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Preferences {
    var nickname: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is required here: an empty object gives Preferences with nickname null, and toJson
    // then writes the nickname key with a null value.
    return Preferences(
        nickname = nickname
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preferences) {
    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
  }
}
