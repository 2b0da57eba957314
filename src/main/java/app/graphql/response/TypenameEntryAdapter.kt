/*
 * Converts a MovieFragment2.Image to and from JSON. A loop over the single name __typename comes
 * first. The same reader then goes to AssetImageFragmentAdapter for _assetImageFragment. In
 * toJson, __typename is written and AssetImageFragmentAdapter then writes the image fragment's
 * fields to the same writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameEntryAdapter : a_2<MovieFragment2.Image> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MovieFragment2.Image {
        var __typename: String? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Read the same object again for the fragment's fields
        reader.z()
        // The pb.f_2.a fallback for a missing __typename runs only after this fragment read has
        // finished.
        val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MovieFragment2.Image(
          __typename = __typename ?: pb.f_2.a(reader,"__typename"),
          _assetImageFragment = assetImageFragment
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: MovieFragment2.Image
      ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
      }

      /**
       * Object initialization sets this list before fromJson is reachable, even though it is
       * declared last.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
