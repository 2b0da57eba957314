/*
 * Parses and writes the WatchNext10 part of an asset restriction result. fromJson takes __typename
 * in a first pass, then rewinds so RegistrationFlagsAdapter reads the whole object into
 * assetRestrictionFragment. toJson mirrors this by writing __typename before that adapter's
 * fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object EpisodeFragmentAdapter : Adapter<AssetRestrictionFragmentOnAsset.WatchNext10> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.WatchNext10 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first pass consumed part of the object, so the second adapter needs the reader back
        // at its start.
        reader.rewind()
        val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
        // An absent __typename goes to missingField instead of being passed on as null.
        return AssetRestrictionFragmentOnAsset.WatchNext10(typename ?: missingField(reader, "__typename"), assetRestrictionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetRestrictionFragmentOnAsset.WatchNext10) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
    }
}
