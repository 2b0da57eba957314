/*
 * Converts between a JSON object and SingleBlockQuery.ExtraHeroAsset, which pairs a __typename
 * string with an ExtraCoverFragment. fromJson first loops over the keys for __typename, then calls
 * reader.z and hands the same reader to the fragment adapter. toJson writes __typename and then
 * lets the fragment adapter write into the same writer.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter

object ExtraCoverAdapter2 : pb.a_2<SingleBlockQuery.ExtraHeroAsset> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.ExtraHeroAsset {
        var typename: String? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read again from the same object
        reader.z()
        val extraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)

        return SingleBlockQuery.ExtraHeroAsset(
            typename = typename ?: pb.f_2.a(reader, "__typename"),
            extraCoverFragment = extraCoverFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.ExtraHeroAsset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
    }
}
