/*
 * Produces ExtraItemParent.TypenameWithTracking by taking __typename in a first pass, then
 * rereading the same object from its start with the TrackingFragment response adapter, and keeping
 * both results side by side. toJson writes __typename and lets the fragment adapter add its keys
 * after it, without opening a new object.
 */
package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter2

object TrackingFragmentAdapter2 : Adapter<ExtraItemParent.TypenameWithTracking> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.TypenameWithTracking {
        var typename: String? = null
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed from the rewound reader, so it sees __typename and every other
        // key, including the one the first loop stopped at.
        val fragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            missingField(reader, "__typename")
        }
        return ExtraItemParent.TypenameWithTracking(
            typename = typename,
            fragment = fragment,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.TypenameWithTracking) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.fragment)
    }
}
