/*
 * Reads TeaserBlockQuery.Asset by taking __typename first. When pb.n_2.c returns true for the
 * single name "Teaser", it rewinds so TypedSectionAdapter reads the whole object as an OnTeaser.
 * For any other result onTeaser stays null and only the type name is kept. toJson writes
 * __typename and then TypedSectionAdapter's output only for a non-null onTeaser.
 */
package app.graphql.adapters2

import app.blocks.TeaserBlockQuery.Asset
import app.blocks.TeaserBlockQuery.OnTeaser

object TeaserItemAdapter2 : pb.a_2<Asset> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): Asset {
        var typename: String? = null
        var onTeaser: OnTeaser? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws an IllegalStateException with "__typename was not found" when the field never
        // appeared, before the match is attempted.
        check(typename != null) {
            "__typename was not found"
        }
        
        if (pb.n_2.c(
                pb.n_2.h("Teaser"),
                customScalarAdapters.c, typename, customScalarAdapters.d, null,
            )
        ) {
            // Rewind so the fragment adapter reads the object from its start
            reader.z()
            onTeaser = TypedSectionAdapter.fromJson(reader, customScalarAdapters)
        }
        // typename is non-null here because of the check above.
        return Asset(
            __typename = typename,
            onTeaser = onTeaser
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Asset
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // When onTeaser is null, __typename is the only field written.
        if (value.onTeaser != null) {
            TypedSectionAdapter.toJson(writer, customScalarAdapters, value.onTeaser)
        }
    }
}
