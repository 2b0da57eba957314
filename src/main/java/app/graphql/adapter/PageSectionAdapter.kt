/*
 * Converts the Series model between JSON and Kotlin. The query type is imported under the alias
 * GetFormatDetailsTabsDataQuery, so that name here stands for FullFeaturedViewState. fromJson
 * reads all four keys in one pass and checks the two required ones only afterwards. toJson writes
 * all four names in KEYS order, whatever their values.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourAdapter
import app.graphql.Focus
import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

/**
 * Reads the Series of a series page: id and recommendedAssets are required, focus and extraContent
 * may be null.
 */
object PageSectionAdapter : Adapter<GetFormatDetailsTabsDataQuery.Series> {
    /**
     * The position of each name is the branch number in fromJson, so reordering this list means
     * reordering the when cases to match.
     */
    private val KEYS = listOf("id", "focus", "extraContent", "recommendedAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsTabsDataQuery.Series {
        var id: String? = null
        var focus: Focus? = null
        var extraContent: List<GetFormatDetailsTabsDataQuery.ExtraContent?>? = null
        var recommendedAssets: List<GetFormatDetailsTabsDataQuery.RecommendedAsset?>? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> focus = Adapters.Nullable(EnumValueFourAdapter).fromJson(reader, customScalarAdapters)
                // extraContent is declared as a nullable list of nullable elements, with Nullable
                // applied at both levels. recommendedAssets below must be a list, but its elements
                // may still be null. Each element object is read by TypenameOnlyAdapter or
                // TypenameAdapter2 respectively.
                2 -> extraContent = Adapters.Nullable(Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameOnlyAdapter)))).fromJson(reader, customScalarAdapters)
                3 -> recommendedAssets = Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameAdapter2))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks run after the loop, so the key order in the response does not matter. A null
        // id or recommendedAssets reaches missingField before any Series is built.
        if (id == null) {
            missingField(reader, "id")
        }
        if (recommendedAssets == null) {
            missingField(reader, "recommendedAssets")
        }
        return GetFormatDetailsTabsDataQuery.Series(
            id = id,
            focus = focus,
            extraContent = extraContent,
            recommendedAssets = recommendedAssets
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsTabsDataQuery.Series) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("focus")
        Adapters.Nullable(EnumValueFourAdapter).toJson(writer, customScalarAdapters, value.focus)
        writer.name("extraContent")
        Adapters.Nullable(Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameOnlyAdapter)))).toJson(writer, customScalarAdapters, value.extraContent)
        writer.name("recommendedAssets")
        Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameAdapter2))).toJson(writer, customScalarAdapters, value.recommendedAssets)
    }
}
