/*
 * Converts a ResumePositionFragment to and from JSON. fromJson reads fields until selectName
 * yields something other than 0 or 1, then builds the fragment and sends any unset field to
 * FieldErrors.missingField; toJson writes both fields in a fixed order.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object ResumePositionFragmentImpl_ResponseAdapter {
    object ResumePositionFragment : Adapter<de.ixviren.graphql.schema.fragment.ResumePositionFragment> {
        /**
         * The when in fromJson maps index 0 to position and 1 to watchedPercentage, so this list's
         * order must match those branches.
         */
        val RESPONSE_NAMES = listOf("position", "watchedPercentage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.ResumePositionFragment {
            var position: Int? = null
            var watchedPercentage: Int? = null

            // If a name is selected twice, the later value wins, because each branch simply
            // reassigns its variable.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> watchedPercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return de.ixviren.graphql.schema.fragment.ResumePositionFragment(
                position = position ?: FieldErrors.missingField(reader, "position"),
                watchedPercentage = watchedPercentage ?: FieldErrors.missingField(reader, "watchedPercentage")
            )
        }

        /**
         * Writes only name/value pairs; it begins and ends no object itself.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.ResumePositionFragment) {
            writer.name("position")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("watchedPercentage")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.watchedPercentage)
        }
    }
}
