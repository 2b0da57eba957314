/*
 * Converts each list item of the mutation result to and from JSON, where an item carries only its
 * __typename string.
 */
package app.graphql.sports

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import app.pelrarix.SetPelraRixMutation
import json.JsonReader
import json.JsonWriter

object TypenameAdapter : Adapter<SetPelraRixMutation.SetSportsPreference> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPelraRixMutation.SetSportsPreference {
        var typename: String? = null

        // The loop reads __typename when selectName matches it and stops on any other result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the list in the Data adapter, __typename is required: if the loop never read it,
        // Assertions.missingField is called with the reader instead of an object being built with
        // no name.
        return SetPelraRixMutation.SetSportsPreference(
            __typename = typename ?: Assertions.missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPelraRixMutation.SetSportsPreference) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
