/*
 * Converts an AssetParentFragment.Genre to and from JSON by pairing its __typename with a fragment
 * handled by MarkingFragmentAdapter. fromJson scans the object for __typename, then passes the
 * same reader to MarkingFragmentAdapter for _genreFragment. toJson writes __typename and lets that
 * adapter add the fragment's fields to the same writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NodeTypenameAdapter : a_2<AssetParentFragment.Genre> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AssetParentFragment.Genre {
        var __typename: String? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Read the same object again for the fragment's fields
        reader.z()
        // The __typename fallback runs only after this call returns, so a missing __typename is
        // reported after the fragment has been read.
        val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
        return AssetParentFragment.Genre(
          __typename = __typename ?: pb.f_2.a(reader,"__typename"),
          _genreFragment = genreFragment
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: AssetParentFragment.Genre
      ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
      }

      /**
       * Although it is declared after the methods, this object property is set when the object
       * initializes, before fromJson can run.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
