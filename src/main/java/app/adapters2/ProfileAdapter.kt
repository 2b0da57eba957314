/*
 * Reads and writes a Profile, the object under "profile" in AccountDataAdapter. It holds a
 * required id string, an optional avatar passed to ColorIconAdapter, and optional preferences
 * passed to NicknameAdapter. fromJson collects the three keys in any order and then checks id;
 * toJson writes id, avatar and preferences in list order.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.Avatar2
import app.graphql.operations.GetUserProfileQuery.Preferences
import app.graphql.operations.GetUserProfileQuery.Profile
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.StringAdapter
import api.missingField
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

object ProfileAdapter: Adapter<Profile> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "avatar", "preferences")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var id: String? = null
    var avatar: Avatar2? = null
    var preferences: Preferences? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter, unlike the NullableStringAdapter used elsewhere here, is the non-null
        // string adapter, so id is the one required field.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatar = ColorIconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> preferences = NicknameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without an "id" key leaves id null and reaches missingField, even when avatar and
    // preferences were read.
    if(id == null) {
      missingField(reader, "id")
    }
    return Profile(
        id = id,
        avatar = avatar,
        preferences = preferences
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("avatar")
    ColorIconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("preferences")
    NicknameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
  }
}
