/*
 * Converts a PageTeaserFragment.TeaserColor to and from JSON. fromJson reads only __typename in
 * its loop, then gives the same reader to AccentColorFragmentAdapter to build
 * _accentColorFragment. toJson mirrors this by writing __typename first and then letting
 * AccentColorFragmentAdapter write the fragment's fields to the same writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameAssetAdapter : a_2<PageTeaserFragment.TeaserColor> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageTeaserFragment.TeaserColor {
        var __typename: String? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Read the same object again for the fragment's fields
        reader.z()
        // The fragment is built before the __typename fallback is checked, so a missing __typename
        // surfaces only after this read succeeds.
        val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
        return PageTeaserFragment.TeaserColor(
          __typename = __typename ?: pb.f_2.a(reader,"__typename"),
          _accentColorFragment = accentColorFragment
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: PageTeaserFragment.TeaserColor
      ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
      }

      /**
       * It sits below the methods, yet as an object property it is initialized before any call to
       * fromJson.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
