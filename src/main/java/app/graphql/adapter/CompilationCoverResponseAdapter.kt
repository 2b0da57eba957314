/*
 * Maps an OnCompilationItem to and from JSON as the object's __typename plus whatever
 * CompilationItemCoverFragment reads from the same object. Reading takes two passes: first the
 * name loop, then the fragment adapter after reader.z(). Writing emits __typename and then the
 * fragment's fields flat in that object.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery.OnCompilationItem
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter

object CompilationCoverResponseAdapter : pb.a_2<OnCompilationItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnCompilationItem {
        var __typename: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.z()
        // The __typename check comes after this call, so the fragment adapter runs first even when
        // the type name was absent.
        val compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)
        if(__typename == null) pb.f_2.a(reader, "__typename")
        return OnCompilationItem(__typename, compilationItemCoverFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnCompilationItem) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields straight after __typename, with no key of its own.
        CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
    }
}
