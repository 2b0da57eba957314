/*
 * Converts a WatchNext7 object between JSON and its model by reading only __typename itself and
 * handing the whole object to RegistrationFlagsAdapter for the fragment part. fromJson scans the
 * object once for __typename, then rewinds and lets the fragment adapter read the same fields from
 * the start. toJson writes __typename and then lets the fragment adapter add its fields to the
 * same object, which the caller has already opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object EpisodeRefAdapter :
    Adapter<AssetRestrictionFragmentOnAsset.WatchNext7> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AssetRestrictionFragmentOnAsset.WatchNext7 {
        var __typename: String? = null

        // The loop ends on the first selectName result other than 0; a repeated __typename key
        // just overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields.
        reader.rewind()
        val assetRestriction =
            RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)

        // Checked only after the fragment read, so a missing __typename is reported after
        // RegistrationFlagsAdapter has consumed the object.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return AssetRestrictionFragmentOnAsset.WatchNext7(
            __typename,
            assetRestriction,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssetRestrictionFragmentOnAsset.WatchNext7,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        RegistrationFlagsAdapter.toJson(
            writer,
            customScalarAdapters,
            value.assetRestrictionFragment,
        )
    }
}
