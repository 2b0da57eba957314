/*
 * Builds ExtraItemParent.TrackingOnly by reading an object's __typename and then handing the whole
 * object to the TrackingFragment response adapter. The reader passes over the same object twice,
 * so it must support rewind. Writing mirrors this: __typename comes first, then the fragment's own
 * keys go into the same object.
 */
package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter2

object TrackingAdapter : Adapter<ExtraItemParent.TrackingOnly> {
    private val TRACKING_TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.TrackingOnly {
        var typename: String? = null
        // Any key other than __typename ends this scan; the fragment pass after rewind covers the
        // rest.
        while (reader.selectName(TRACKING_TYPENAME_FIELDS) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val fragment: TrackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

        // This check comes after the fragment read, so a missing __typename is reported only once
        // the fragment has parsed.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return ExtraItemParent.TrackingOnly(
            typename = typename,
            fragment = fragment,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.TrackingOnly) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.fragment)
    }
}
