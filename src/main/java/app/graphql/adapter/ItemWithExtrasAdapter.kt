/*
 * Maps the series object of the bonus query, which has an optional age rating and a list of extras
 * whose items go to ItemAdapter. fromJson collects the three fields, then drops null list entries
 * before building GetBonusQuery.Series. toJson writes the fields back in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.GetBonusQuery
import json.JsonReader
import json.JsonWriter

object ItemWithExtrasAdapter : Adapter<GetBonusQuery.Series> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusQuery.Series { var _id: String? = null
        var _ageRating: GetBonusQuery.AgeRating2? = null
        var _extras: List<GetBonusQuery.Extra?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The age rating may be null. The same Adapters.obj call, including its true
                // argument, appears in toJson, so both directions use one wrapper.
                1 -> _ageRating = Adapters.nullable(Adapters.obj(AgeRatingFragmentDataAdapter,true)).fromJson(reader, customScalarAdapters)
                // Each element of the list may be JSON null, while the list itself goes through no
                // nullable wrapper.
                2 -> _extras = Adapters.list(Adapters.nullable(Adapters.obj(ItemAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // filterNotNull removes null elements, so extras [a, null, b] becomes [a, b]. An extras
        // list that was never read goes to f_2.a with "extras" instead.
        return GetBonusQuery.Series(
            id = _id ?: f_2.a(reader, "id"),
        ageRating = _ageRating,
        extras = (_extras ?: f_2.a(reader, "extras")).filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusQuery.Series) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingFragmentDataAdapter,true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("extras")
        // Only the filtered list is available here, so null entries dropped by fromJson do not
        // reappear in the output.
        Adapters.list(Adapters.nullable(Adapters.obj(ItemAdapter))).toJson(writer, customScalarAdapters, value.extras)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "id",
        "ageRating",
        "extras",
            )
}
