/*
 * Maps the genres field of an AssetParentFragment.OnCompilationItem between JSON and Kotlin. It is
 * a required list whose entries may be null, and ViewerRefAdapter handles each entry that is not
 * null. The loop has no rewind, so every field the object needs must come from this single pass.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object GenresAdapter2 : Adapter<AssetParentFragment.OnCompilationItem> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "genres"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetParentFragment.OnCompilationItem {
    var genres_1: List<AssetParentFragment.Genre4?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list wrapper decides whether the field as a whole may be null. Separately, nullable
        // lets single entries be null, so [null, {...}] gives a list of two whose first entry is
        // null.
        0 -> genres_1 = Adapters.list(Adapters.nullable(Adapters.obj(ViewerRefAdapter,
            true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A genres field that is absent or left unset is reported here.
    if (genres_1 == null) {
      missingField(reader, "genres")
    }
    return AssetParentFragment.OnCompilationItem(
      genres = genres_1
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetParentFragment.OnCompilationItem,
  ) {
    writer.name("genres")
    Adapters.list(Adapters.nullable(Adapters.obj(ViewerRefAdapter,
        true))).toJson(writer, customScalarAdapters, value.genres)
  }
}
