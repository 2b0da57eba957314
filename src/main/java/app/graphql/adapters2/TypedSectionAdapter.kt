/*
 * Maps a Teaser-typed object. fromJson reads __typename, calls reader.z() and reads the fragment
 * fields through ShowAdapter into pageHeaderFragment. toJson writes __typename and then that
 * fragment. The fragment read does not depend on the type name.
 */
package app.graphql.adapters2

import app.blocks.TeaserBlockQuery
import app.graphql.response.ShowAdapter

object TypedSectionAdapter : pb.a_2<TeaserBlockQuery.OnTeaser> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): TeaserBlockQuery.OnTeaser {
        var __typename: String? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return reader.run {
            // read the same object again for the fragment fields
            z()

            val pageHeaderFragment = ShowAdapter.fromJson(reader, customScalarAdapters)

            // The missing-__typename check comes after the fragment read, so ShowAdapter has
            // already run by the time pb.f_2.a is reached.
            if (__typename == null) {
                pb.f_2.a(reader, "__typename")
            }
            TeaserBlockQuery.OnTeaser(
                __typename = __typename,
                pageHeaderFragment = pageHeaderFragment
            )
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: TeaserBlockQuery.OnTeaser) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment is written with no key of its own, straight after __typename.
        ShowAdapter.toJson(writer, customScalarAdapters, value.pageHeaderFragment)
    }
}
