/*
 * Maps JSON to SeriesFragment.Genre and back. fromJson gathers __typename; after reader.z(),
 * MarkingFragmentAdapter reads the same object into the genre fragment, and the result is built
 * only after the __typename check. toJson writes __typename first, then MarkingFragmentAdapter
 * writes value._genreFragment.
 */
package app.graphql.response

import app.graphql.response.SeriesFragment.Genre

object PlaybackAdapter : pb.a_2<Genre> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Genre {
    var __typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // go back to the start of the object to read the fragment fields
    reader.z()
    val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
    __typename.let {
      if(it == null) {
        pb.f_2.a(reader, "__typename")
      }
    }
    return Genre(__typename!!, genreFragment)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Genre) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
  }
}
