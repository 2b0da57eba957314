/*
 * Converts GetExtraByIdQuery's Extra between JSON and Kotlin: a required __typename alongside an
 * ExtraFragment that ExtraFragmentImpl_ResponseAdapter reads from and writes into the very same
 * JSON object. Reading makes two passes over one object, first for __typename and then, after the
 * rewind, the fragment's full read.
 */
package app.graphql.adapter


import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetExtraByIdQuery.Extra
import de.ixviren.graphql.schema.fragment.ExtraFragment
import de.ixviren.graphql.schema.fragment.ExtraFragmentImpl_ResponseAdapter

object ExtraFragmentDataAdapter: Adapter<Extra> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Extra {
        var __typename: String? = null

        var extraFragment: ExtraFragment? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only index 0 is handled, and the loop exits on any other result from selectName.
                // The rest of the object is left to the second pass.
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        extraFragment = ExtraFragmentImpl_ResponseAdapter.ExtraFragment.fromJson(reader, customScalarAdapters)
        return Extra(
                __typename ?: Assertions.missingField(reader, "__typename"),
                extraFragment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Extra) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ExtraFragmentImpl_ResponseAdapter.ExtraFragment.toJson(writer, customScalarAdapters, value.extraFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
