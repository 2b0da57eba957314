/*
 * Handles an extra-content entry of the format details query by keeping nothing but its __typename
 * string, read in fromJson and written back in toJson.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import json.JsonReader
import json.JsonWriter

object TypenameOnlyAdapter : Adapter<GetFormatDetailsTabsDataQuery.ExtraContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsTabsDataQuery.ExtraContent { var __typename: String? = null
        while (true) {
            // RESPONSE_NAMES has a single name, so only index 0 stores a value and every other
            // result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename has no null default and is passed to f_2.a with the field name.
        return GetFormatDetailsTabsDataQuery.ExtraContent(
                    __typename = __typename ?: f_2.a(reader, "__typename")
            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsTabsDataQuery.ExtraContent) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "__typename",
            )
}
