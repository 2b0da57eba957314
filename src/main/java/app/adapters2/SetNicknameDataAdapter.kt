/*
 * Reads and writes the response of SetNicknameMutation. SetNicknameDataAdapter handles the data
 * object and passes its one field, setNickname, to SetNicknameAdapter wrapped by obj().
 * SetNicknameAdapter holds the new nickname and an optional error code. Each fromJson loops over
 * field names and stops at the first selectName result its when does not list.
 */
package app.adapters2

import app.graphql.SetNicknameErrorCode
import app.graphql.operations.SetNicknameMutation.Data
import app.graphql.operations.SetNicknameMutation.SetNickname
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import api.missingField
import api.obj
import json.JsonReader
import json.JsonWriter

/**
 * The data of SetNicknameMutation: setNickname, with the new nickname or an error code.
 */
object SetNicknameDataAdapter: Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("setNickname")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var setNickname: SetNickname? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is setNickname; any other result ends the loop through the else branch.
        0 -> setNickname = SetNicknameAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the response never gave setNickname, missingField is called with the reader and the field
    // name instead of building Data.
    return Data(setNickname = setNickname ?: missingField(reader, "setNickname"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("setNickname")
    SetNicknameAdapter.obj().toJson(writer, customScalarAdapters, value.setNickname)
  }
}

object SetNicknameAdapter: Adapter<SetNickname> {
  private val RESPONSE_NAMES: List<String> = listOf("nickname", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNickname {
    var nickname: String? = null
    var error: SetNicknameErrorCode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A present error string becomes a SetNicknameErrorCode through fromRawValue, while a null
        // or absent error stays null.
        1 -> error = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { SetNicknameErrorCode.fromRawValue(it) }
        else -> break
      }
    }
    // Both fields may be null, and unlike the data object, nothing here is checked for absence.
    return SetNickname(nickname = nickname, error = error)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNickname) {
    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    writer.name("error")
    // Writes the error back as its raw string, or as null when there is none, matching how
    // fromJson read it.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.error?.rawValue)
  }
}
