/*
 * Converts the asset of NextPlaylistItemQuery, which can be a compilation item or an extra,
 * between JSON and an Asset that holds __typename plus an optional fragment for each case.
 * fromJson reads __typename first. For each type condition that matches, it rewinds and hands the
 * whole object to that fragment's response adapter. toJson mirrors this by writing __typename and
 * then the fields of each present fragment into the same object.
 */
package app.graphql.adapter


import app.graphql.query.NextPlaylistItemQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ExtraFragment
import de.ixviren.graphql.schema.fragment.ExtraFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object CoverItemAdapter : Adapter<NextPlaylistItemQuery.Asset> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NextPlaylistItemQuery.Asset {
        // Both fragments start null. With typename "CompilationItem" only the first is filled,
        // with "Extra" only the second, and with any other typename the result carries neither.
        var compilationItemCoverFragment: CompilationItemCoverFragment? = null
        var extra: ExtraFragment? = null

        var typeName: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // The typename drives both type checks below, so if it is absent this throws at once
        // instead of returning an asset with no fragment.
        if (typeName == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each matching fragment re-reads the object from its start
        if (BooleanExpressions.evaluate(
                BooleanExpressions.possibleTypes("CompilationItem"),
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)
        }

        if (BooleanExpressions.evaluate(
                BooleanExpressions.possibleTypes("Extra"),
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            extra = ExtraFragmentImpl_ResponseAdapter.ExtraFragment.fromJson(reader, customScalarAdapters)
        }

        return NextPlaylistItemQuery.Asset(typeName, compilationItemCoverFragment, extra)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NextPlaylistItemQuery.Asset
    ) {
        // No object is opened here, so the fragment writers below add their keys beside
        // __typename.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.compilationItemCoverFragment != null) {
            CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.compilationItemCoverFragment
            )
        }
        if (value.extraFragment != null) {
            ExtraFragmentImpl_ResponseAdapter.ExtraFragment.toJson(
                writer,
                customScalarAdapters,
                value.extraFragment
            )
        }
    }

    /**
     * Only __typename is selected in the first pass; the fragment adapters read their own fields
     * after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
