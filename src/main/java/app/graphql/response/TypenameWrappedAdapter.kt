/*
 * Converts an ExtraParentOnAssetFragment.WatchNext3 to and from JSON. fromJson collects
 * __typename, then re-reads the object through RegistrationFlagsAdapter to fill
 * assetRestrictionFragment. Unlike its siblings, that property has no leading underscore. toJson
 * writes __typename, then RegistrationFlagsAdapter writes the fragment's fields to the same
 * writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameWrappedAdapter : a_2<ExtraParentOnAssetFragment.WatchNext3> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraParentOnAssetFragment.WatchNext3 {
        var __typename: String? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Read the same object again for the fragment's fields
        reader.z()
        // The __typename check with pb.f_2.a comes after this call, so the fragment is always read
        // first.
        val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
        return ExtraParentOnAssetFragment.WatchNext3(
          __typename = __typename ?: pb.f_2.a(reader,"__typename"),
          assetRestrictionFragment = assetRestrictionFragment
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: ExtraParentOnAssetFragment.WatchNext3
      ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
      }

      /**
       * As an object property it is set during object initialization, before fromJson runs, so its
       * position below the methods does not matter.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
