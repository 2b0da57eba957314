/*
 * Converts a sports match of GetSportsMatchQuery to and from GetSportsMatchQuery.SportsMatch,
 * pairing its __typename with a SportsMatchCoverFragment taken from the same JSON object.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchQuery
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter

object SportsMatchCoverAdapter : pb.a_2<GetSportsMatchQuery.SportsMatch> {
    private val RESPONSE_NAMES = listOf("__typename")
    
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSportsMatchQuery.SportsMatch {
        var _typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.z()
        // The fragment is parsed before the __typename fallback, so a missing __typename is only
        // handled after the fragment read has finished.
        val sportsMatchCoverFragment = SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
        val __typename = _typename ?: pb.f_2.a(reader, "__typename")
        return GetSportsMatchQuery.SportsMatch(
            __typename = __typename,
            sportsMatchCoverFragment = sportsMatchCoverFragment
        )
    }
    
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSportsMatchQuery.SportsMatch) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No name goes to writer.G before the fragment adapter runs, so its output follows
        // __typename on the same writer.
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
    }
}
