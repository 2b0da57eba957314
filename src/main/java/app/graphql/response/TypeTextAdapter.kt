/*
 * Maps a GenreV2Fragment Name between JSON and Kotlin, where both type and text are optional
 * strings.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import app.graphql.response.GenreV2Fragment.Name
import tb.JsonReader
import tb.JsonWriter

public object TypeTextAdapter : Adapter<Name> {
  private val FIELD_NAMES = listOf("type", "text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
    var type: String? = null
    var text: String? = null

    // A repeated key overwrites the earlier value, and any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField here, so an absent key simply leaves its field null.
    return Name(
      type = type,
      text = text
    )
  }

  /**
   * Both keys are always written, and NullableStringAdapter handles a null value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Name) {
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
