/*
 * Reads and writes the genres field of an AssetParentFragment.OnEpisode as a list of GenreAdapter
 * objects whose entries may be null. The field is required: if no value was assigned, missingField
 * is called. Writing emits the same nested list adapter under the name genres.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object GenresListAdapter : Adapter<AssetParentFragment.OnEpisode> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "genres"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssetParentFragment.OnEpisode {
    var genres_1: List<AssetParentFragment.Genre1?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each entry passes through nullable first, so JSON null entries become null in the list
        // while other entries go to GenreAdapter.
        0 -> genres_1 = Adapters.list(Adapters.nullable(Adapters.obj(GenreAdapter,
            true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (genres_1 == null) {
      missingField(reader, "genres")
    }
    return AssetParentFragment.OnEpisode(
      genres = genres_1
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetParentFragment.OnEpisode,
  ) {
    // The value is written under the same key that fromJson looks for, so output can be read back
    // by this adapter.
    writer.name("genres")
    Adapters.list(Adapters.nullable(Adapters.obj(GenreAdapter,
        true))).toJson(writer, customScalarAdapters, value.genres)
  }
}
