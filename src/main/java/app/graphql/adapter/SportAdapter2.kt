/*
 * Reads and writes a Sport of SportTypeQuery whose content is described by SportFragment. fromJson
 * first scans the object for __typename, then rewinds and hands the whole object to the fragment
 * adapter. toJson writes __typename followed by the fragment's fields in the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.SportTypeQuery.Sport
import de.ixviren.graphql.schema.fragment.SportFragment
import de.ixviren.graphql.schema.fragment.SportFragmentImpl_ResponseAdapter

object SportAdapter2: Adapter<Sport> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sport {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, the fragment adapter would start after the fields already consumed,
        // so the reader must support rewinding.
        reader.rewind()
        val sportFragment: SportFragment = SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters,

            )
        // The __typename check runs only after the fragment has been parsed, so an error from the
        // fragment adapter surfaces first.
        return Sport(
            __typename = typename ?: Assertions.missingField(reader, "__typename"),
            sportFragment = sportFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sport) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SportFragmentImpl_ResponseAdapter.SportFragment.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.sportFragment
        )
    }
}
