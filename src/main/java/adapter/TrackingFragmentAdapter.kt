/*
 * Reads and writes AdLayoutContent.Tracking, which pairs an object's __typename with a tracking
 * fragment parsed from the same JSON object. fromJson takes __typename first, then hands the
 * reader to TrackingFragmentImpl_ResponseAdapter. toJson writes __typename, then calls the
 * fragment adapter's toJson on the same writer without writing a separate field name.
 */
package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingFragmentAdapter : pb.a_2<AdLayoutContent.Tracking> {
    private val RESPONSE_NAMES =
        listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): AdLayoutContent.Tracking {
        var typename: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from the reader
        reader.z()
        val fragment2 =
            TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment has been parsed, so the fragment adapter gets the
        // reader even when __typename is missing.
        if (typename == null) pb.f_2.a(reader, "__typename")

        return AdLayoutContent.Tracking(
            typename = typename,
            fragment2 = fragment2
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: AdLayoutContent.Tracking,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.fragment2)
    }
}
