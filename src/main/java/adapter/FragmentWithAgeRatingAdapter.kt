/*
 * Turns a response object into a Branding.Fragment and back, pairing its __typename with an
 * age-rating fragment read from that same object. fromJson first scans for __typename and then
 * hands the reader to AgeRatingFragment's adapter. toJson writes __typename and then lets that
 * adapter add its fields to the same output object, with no nested name of their own.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object FragmentWithAgeRatingAdapter : pb.a_2<Branding.Fragment> {
    private val responseNames = listOf<String>(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Branding.Fragment {
        var __typename: String? = null
        while (true) {
            // Only index 0, the __typename entry, is stored. Any other index ends the scan, and
            // AgeRatingFragment reads the remaining fields.
            when (reader.b2(responseNames)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.z()
        val fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return Branding.Fragment(
          __typename = __typename ?: pb.f_2.a(reader, "__typename"),
          fragment = fragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Branding.Fragment
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.fragment)
    }
}
