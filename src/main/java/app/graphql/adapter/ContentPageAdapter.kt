/*
 * Decodes a page whose concrete kind is given by __typename. fromJson first scans for that key
 * alone. Then, for each type condition the name satisfies, it rewinds the reader and lets a
 * fragment adapter reread the same object. ChannelPage fills onChannelPage through AssetsAdapter2,
 * and GenrePage fills onGenrePage through BlocksAdapter2; a name matching neither leaves both
 * null. toJson writes __typename, then lets each present fragment append its fields to the same
 * object.
 */
package app.graphql.adapter

import app.graphql.query.PathPageQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.TypeConditions
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object ContentPageAdapter : Adapter<PathPageQuery.Page> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PathPageQuery.Page {
    var __typename: String? = null
    var onChannelPage: PathPageQuery.OnChannelPage? = null
    var onGenrePage: PathPageQuery.OnGenrePage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename =
                StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment can be chosen, so this throws IllegalStateException instead
    // of returning a page.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    if (TypeConditions.matches(
            TypeConditions.singleTypeCondition("ChannelPage"),
            customScalarAdapters.adapters, __typename, customScalarAdapters.typeResolver, null
        )
    ) {
      // rewind returns to the start of the object so AssetsAdapter2 sees every key, including
      // those skipped while searching for __typename; the reader must support rewinding.
      reader.rewind()
      onChannelPage = AssetsAdapter2.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(
            TypeConditions.singleTypeCondition("GenrePage"),
            customScalarAdapters.adapters, __typename, customScalarAdapters.typeResolver, null
        )
    ) {
      reader.rewind()
      onGenrePage = BlocksAdapter2.fromJson(reader, customScalarAdapters)
    }
    return PathPageQuery.Page(
        __typename = __typename!!,
        onChannelPage = onChannelPage,
        onGenrePage = onGenrePage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PathPageQuery.Page
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onChannelPage != null) {
      AssetsAdapter2.toJson(writer, customScalarAdapters, value.onChannelPage)
    }
    if (value.onGenrePage != null) {
      BlocksAdapter2.toJson(writer, customScalarAdapters, value.onGenrePage)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
