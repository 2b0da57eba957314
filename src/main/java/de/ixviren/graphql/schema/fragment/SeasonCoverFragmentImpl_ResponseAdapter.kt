/*
 * Converts a SeasonCoverFragment to and from JSON by its one id field: fromJson loops on
 * selectName until it yields anything but 0, and toJson writes the id under its name.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object SeasonCoverFragmentImpl_ResponseAdapter {
    object SeasonCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.SeasonCoverFragment> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SeasonCoverFragment {
            // Stays null if "id" is never selected, in which case the elvis at construction falls
            // back to FieldErrors.missingField.
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return de.ixviren.graphql.schema.fragment.SeasonCoverFragment(
                id = id ?: FieldErrors.missingField(reader, "id")
            )
        }

        /**
         * Emits the field pair only; the enclosing object is begun and ended outside this method.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SeasonCoverFragment) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
