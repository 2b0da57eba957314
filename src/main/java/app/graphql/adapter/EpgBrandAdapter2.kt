/*
 * Handles the SportBrand object of GetEpgEventsQuery, made of a __typename key plus the EPG event
 * brand fragment's fields in the same JSON object. fromJson reads __typename, lets
 * EpgEventBrandFragmentImpl_ResponseAdapter read the fragment from the same reader, and only then
 * checks __typename. toJson writes __typename and leaves the rest to the fragment adapter.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgEventsQuery
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragmentImpl_ResponseAdapter

object EpgBrandAdapter2 : pb.a_2<GetEpgEventsQuery.SportBrand> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetEpgEventsQuery.SportBrand {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the same object
        val fragment = reader.z().let {
            EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.fromJson(reader, customScalarAdapters)
        }
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return GetEpgEventsQuery.SportBrand(
            __typename = __typename,
            epgEventBrandFragment = fragment,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetEpgEventsQuery.SportBrand
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Nothing is written between __typename and the fragment, which keeps the write order
        // equal to the read order in fromJson.
        EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.toJson(
            writer,
            customScalarAdapters,
            value.epgEventBrandFragment
        )
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
