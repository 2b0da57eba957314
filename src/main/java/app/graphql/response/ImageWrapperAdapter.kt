/*
 * Reads an OnSportsCompetition in two passes over the same JSON object. The first pass takes only
 * __typename; after a rewind, SearchResultAdapter reads the whole object again as an
 * AssetParentFragment. Writing mirrors this: it emits __typename, then SearchResultAdapter adds
 * its fields to the same object.
 */
package app.graphql.response


import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import app.graphql.response.ExtraFragment2.OnSportsCompetition
import tb.JsonReader
import tb.JsonWriter

public object ImageWrapperAdapter : Adapter<OnSportsCompetition> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSportsCompetition {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, SearchResultAdapter would start after the keys already consumed and
    // would miss them.
    reader.rewind()
    val assetParentFragment: AssetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)


    return OnSportsCompetition(
      __typename = typename ?: missingField(reader, "__typename"),
      assetParentFragment = assetParentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnSportsCompetition) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
  }
}
