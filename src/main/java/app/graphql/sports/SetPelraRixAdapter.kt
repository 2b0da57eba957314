/*
 * Reads and writes the mutation's Data object as JSON, where the single field is a nullable list
 * of nullable items, each handled by TypenameAdapter.
 */
package app.graphql.sports

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.pelrarix.SetPelraRixMutation
import json.JsonReader
import json.JsonWriter

/**
 * Maps the mutation's response object to its Data. Only the "setPelraRix" key is read.
 */
object SetPelraRixAdapter : Adapter<SetPelraRixMutation.Data> {
    private val RESPONSE_NAMES = listOf("setPelraRix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPelraRixMutation.Data {
        var setPelraRix: List<SetPelraRixMutation.SetSportsPreference?>? = null

        // A selectName result of 0 means the one known key, and any other result leaves the loop,
        // so a missing key leaves the list null instead of raising an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> setPelraRix = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetPelraRixMutation.Data(
            setPelraRix = setPelraRix
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPelraRixMutation.Data) {
        // The key is always written, even for a null list, through the same adapter chain used for
        // reading, so both directions agree.
        writer.name("setPelraRix")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameAdapter)))).toJson(writer, customScalarAdapters, value.setPelraRix)
    }
}
