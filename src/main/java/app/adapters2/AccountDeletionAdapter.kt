/*
 * Reads and writes the ProfilePreferences object, whose only field, accountDeletion, is handed to
 * RequestedAdapter as a nullable object. No field is required, so an empty object yields
 * ProfilePreferences with accountDeletion null.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.AccountDeletion
import app.graphql.operations.GetUserProfileQuery.ProfilePreferences
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

object AccountDeletionAdapter: Adapter<ProfilePreferences> {
  private val RESPONSE_NAMES: List<String> = listOf("accountDeletion")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilePreferences {
    var accountDeletion: AccountDeletion? = null
    while (true) {
      // Any other selectName result ends the loop, and a repeated accountDeletion key keeps the
      // last value read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accountDeletion = RequestedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfilePreferences(
        accountDeletion = accountDeletion
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfilePreferences) {
    writer.name("accountDeletion")
    RequestedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountDeletion)
  }
}
