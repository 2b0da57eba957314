/*
 * Parses the compilation-item branch of a primetime EPG event in two passes over one JSON object.
 * The first pass reads __typename; after a rewind, the cover fragment adapter reads its own
 * fields. Unlike CompilationItemAdapter, which tests the type first, this adapter reads the
 * fragment on every call and writes it on every call.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.GetPrimetimeEpgEventsQuery
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object CompilationItemCoverAdapter : Adapter<GetPrimetimeEpgEventsQuery.OnCompilationItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrimetimeEpgEventsQuery.OnCompilationItem { var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the fragment adapter would start where the typename loop stopped and
        // could miss fields that came earlier in the object.
        reader.rewind()
                val _compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)

        // The fragment val is computed before this constructor call, so any f_2.a fallback for
        // __typename sees the reader after the second pass.
        return GetPrimetimeEpgEventsQuery.OnCompilationItem(
            __typename = __typename ?: f_2.a(reader, "__typename"),
        compilationItemCoverFragment = _compilationItemCoverFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrimetimeEpgEventsQuery.OnCompilationItem) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename directly inside the same object, with no field
        // name of their own.
        CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "__typename",
            )
}
