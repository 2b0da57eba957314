/*
 * Builds a WatchNext1 from one object in two passes. Its "__typename" is read directly, then
 * RegistrationFlagsAdapter parses the whole object again into assetRestrictionFragment, which
 * relies on the reader supporting rewind. toJson writes the fragment's fields into the same object
 * right after __typename rather than under a separate name.
 */
package app.graphql.response

import app.graphql.response.ExtraParentOnAssetFragment.WatchNext1
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object TypenameBrandAdapter : Adapter<WatchNext1> {
    private val fieldNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : WatchNext1 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
         
        // The typename check runs after the fragment has been parsed, so a failure inside
        // RegistrationFlagsAdapter is raised before a missing __typename is reported.
        if (typename == null) missingField(reader, "__typename")

        return WatchNext1(
            __typename = typename,
            assetRestrictionFragment = assetRestrictionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WatchNext1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         
        RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
    }
}
