package app.graphql.adapter

import app.graphql.query.GetEpgEventsQuery.PublicValueBrand
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragmentImpl_ResponseAdapter

object EpgEventBrandWrapperAdapter : pb.a_2<PublicValueBrand> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PublicValueBrand {
        var __typename: String? = null
        var epgEventBrandFragment: EpgEventBrandFragment? = null
        while (true) {
            // Only __typename is matched here. The first result other than 0 ends the loop, and
            // the fragment's fields are left to the read below.
            when (reader.b2(NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.z()
        // This read has to come after both the loop and reader.z(), so those three steps must keep
        // this order.
        epgEventBrandFragment = EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.fromJson(reader, customScalarAdapters)
        // __typename is required and falls back to pb.f_2.a, while the fragment is taken as
        // returned.
        return PublicValueBrand(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            epgEventBrandFragment = epgEventBrandFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PublicValueBrand) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before this call, so the fragment's fields follow __typename inside
        // the same object.
        EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.toJson(writer, customScalarAdapters, value.epgEventBrandFragment)
    }

    private val NAMES: List<String> = listOf(
        "__typename"
    )
}
