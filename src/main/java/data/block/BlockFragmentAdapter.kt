/*
 * Converts BlockFragment to and from JSON one field at a time. fromJson keeps looping while
 * reader.b2 returns the index of a name in RESPONSE_NAMES, stores that field, and then builds the
 * fragment. toJson writes the six fields in that same order.
 */
package data.block

import apollo.api.a_2
import apollo.api.e0_2
import tb.g_2

object BlockFragmentAdapter : a_2<BlockFragment> {
    /**
     * The position of each name here is its branch number in fromJson and its order in toJson, so
     * any change must be made in all three places.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "headline", "anchorId", "blockGroupId", "isPersonalized")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockFragment {
        var typename: kotlin.String? = null
        var id: kotlin.String? = null
        var headline: kotlin.String? = null
        var anchorId: kotlin.String? = null
        var blockGroupId: kotlin.String? = null
        var isPersonalized: kotlin.Boolean? = null

        while (true) {
            // Any result other than 0 to 5 ends the loop, and the values read so far are kept.
            when (reader.b2(RESPONSE_NAMES)) {
                // A field that never appears stays null. The required fields use adapter a, while
                // the optional ones use i, or l for the Boolean.
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                3 -> anchorId = pb.b_2.i.fromJson(reader, customScalarAdapters)
                4 -> blockGroupId = pb.b_2.i.fromJson(reader, customScalarAdapters)
                5 -> isPersonalized = pb.b_2.l.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename or id goes to pb.f_2.a with the field name instead of being
        // defaulted; absent optional fields stay null.
        return BlockFragment(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            id = id ?: pb.f_2.a(reader, "id"),
            headline = headline,
            anchorId = anchorId,
            blockGroupId = blockGroupId,
            isPersonalized = isPersonalized,
        )
    }

    /**
     * Every field is written, including optional ones that are null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BlockFragment) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)

        writer.G("anchorId")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.anchorId)

        writer.G("blockGroupId")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.blockGroupId)

        writer.G("isPersonalized")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isPersonalized)
    }
}
