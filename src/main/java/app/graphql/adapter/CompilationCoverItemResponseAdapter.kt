/*
 * Converts a NextCompilationItem to and from JSON as a __typename plus a cover fragment. fromJson
 * reads the type name first, then calls reader.z() and hands the same reader to the fragment
 * adapter. toJson writes __typename and then lets the fragment adapter write its own fields into
 * the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationQuery.NextCompilationItem
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter

object CompilationCoverItemResponseAdapter : pb.a_2<NextCompilationItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): NextCompilationItem {
        var __typename: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.z()
        // The fragment is read before the __typename check, so a missing __typename is only acted
        // on after the fragment adapter has consumed the object.
        val compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)
        if(__typename == null) pb.f_2.a(reader, "__typename")
        return NextCompilationItem(__typename, compilationItemCoverFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: NextCompilationItem) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written for the fragment, so its fields sit beside __typename rather than
        // under a nested name.
        CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
    }
}
