/*
 * Converts an ExtraFragment2.AccentColor to and from JSON. It follows the same two-step read as
 * TypenameAssetAdapter, with the same AccentColorFragmentAdapter, but produces a different outer
 * type. fromJson reads __typename and then hands the reader to the fragment adapter. toJson writes
 * __typename and then delegates the fragment's fields.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameMetaAdapter : a_2<ExtraFragment2.AccentColor> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraFragment2.AccentColor {
        var __typename: String? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Read the same object again for the fragment's fields
        reader.z()
        // Because this runs before the __typename fallback, a response missing __typename fails
        // only after the fragment is read.
        val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
        return ExtraFragment2.AccentColor(
          __typename = __typename ?: pb.f_2.a(reader,"__typename"),
          _accentColorFragment = accentColorFragment
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: ExtraFragment2.AccentColor
      ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
      }

      /**
       * Being an object property, it is initialized before fromJson uses it, despite appearing
       * after the methods.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
