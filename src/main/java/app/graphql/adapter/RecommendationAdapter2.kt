/*
 * Converts a compilation with its extra content and recommended assets, as used by the format
 * details tabs, between JSON and Compilation. The list elements are handled by TypenameAdapter4
 * and TypeNameAdapter. id and recommendedAssets are required, while extraContent is optional.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object RecommendationAdapter2 : Adapter<GetFormatDetailsTabsDataQuery.Compilation> {
    private val KEYS = listOf("id","extraContent","recommendedAssets")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsTabsDataQuery.Compilation {
        var id: String? = null
        var extraContent: List<GetFormatDetailsTabsDataQuery.ExtraContent2?>? = null
        var recommendedAssets: List<GetFormatDetailsTabsDataQuery.RecommendedAsset2?>? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // extraContent is nullable twice over, for the list itself and for each entry, so
                // a JSON null or a list such as [x, null] both pass through unchanged.
                1 -> extraContent = Adapters.Nullable(Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameAdapter4)))).fromJson(reader, customScalarAdapters)
                // recommendedAssets has no outer Nullable, so the list must be present though its
                // entries may be null. An empty list is accepted, unlike an absent key, which is
                // caught by the check below.
                2 -> recommendedAssets = Adapters.List(Adapters.Nullable(Adapters.Obj(TypeNameAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and recommendedAssets are checked; a missing extraContent just stays null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (recommendedAssets == null) {
            missingField(reader, "recommendedAssets")
        }
        
        return GetFormatDetailsTabsDataQuery.Compilation(
        id = id,
        extraContent = extraContent,
        recommendedAssets = recommendedAssets
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsTabsDataQuery.Compilation) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("extraContent")
        Adapters.Nullable(Adapters.List(Adapters.Nullable(Adapters.Obj(TypenameAdapter4)))).toJson(writer, customScalarAdapters, value.extraContent)
        writer.name("recommendedAssets")
        Adapters.List(Adapters.Nullable(Adapters.Obj(TypeNameAdapter))).toJson(writer, customScalarAdapters, value.recommendedAssets)
    }
}
