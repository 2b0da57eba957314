/*
 * Reads an asset of the compilation query in two steps: first its __typename, then, for types that
 * pass a test, the same object again as a CompilationItemCoverFragment. The resulting Asset holds
 * the typename and a fragment that stays null when the test fails. toJson writes the typename and,
 * only if a fragment is present, its fields right after it.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.n_2
import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object CompilationItemAdapter : Adapter<GetCompilationDetailsQuery.Asset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationDetailsQuery.Asset { var __typename: String? = null
        var _compilationItemCoverFragment: CompilationItemCoverFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException with this message when no __typename was read, so no
        // Asset is built without one.
        check(__typename!=null) { "__typename was not found" }
        // The fragment is parsed only when the n_2.c call on "CompilationItem" and the read
        // typename returns true. reader.rewind moves back to the start of the object, so the
        // fragment adapter also sees the fields the typename loop passed over.
        if (n_2.c(n_2.h("CompilationItem"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
                      reader.rewind()
                _compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)
                     }

        return GetCompilationDetailsQuery.Asset(
            typename = __typename!!,
        compilationItemCoverFragment = _compilationItemCoverFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompilationDetailsQuery.Asset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // A null fragment writes nothing beyond __typename, which matches an asset whose type
        // failed the test in fromJson.
        if (value.compilationItemCoverFragment != null) {
            CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
        }
    }
    private val RESPONSE_NAMES = listOf<String>(
                "__typename",
            )
}
