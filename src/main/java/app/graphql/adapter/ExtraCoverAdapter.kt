package app.graphql.adapter

import app.graphql.query.WatchNextQuery.OnExtra
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter

/**
 * Holds __typename together with an ExtraCoverFragment built from the same JSON object.
 */
object ExtraCoverAdapter : Adapter<OnExtra> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnExtra {
    var typename: String? = null
    var extraCoverFragment: ExtraCoverFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Starting from the rewound object, the fragment reads all its own keys, not only __typename.
    extraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
    // This check follows the fragment read, so a missing __typename surfaces only after both
    // passes.
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return OnExtra(
    
      __typename = typename,
      extraCoverFragment = extraCoverFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnExtra,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key precedes the fragment, so its fields are merged into the object that holds
    // __typename.
    ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
  }
}
