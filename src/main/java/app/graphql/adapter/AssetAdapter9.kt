/*
 * Converts the asset query's data object between JSON and GetAssetByIdData, which holds a single
 * nullable asset. Reading collects the asset key into a local and builds the data once the loop
 * ends. Writing always emits the asset key, as null when there is no asset, and
 * CoverFragmentAdapter2 handles the inner object in both directions.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetAssetByIdQuery.GetAssetByIdAsset
import app.graphql.query.GetAssetByIdQuery.GetAssetByIdData

object AssetAdapter9: Adapter<GetAssetByIdData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetByIdData {
        var asset: GetAssetByIdAsset? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null and an absent asset key both leave asset null, so this adapter never
                // reports the asset as missing.
                0 -> asset = Adapters.nullable(Adapters.obj(CoverFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetAssetByIdData(
                asset
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetByIdData) {
        writer.name("asset")
        Adapters.nullable(Adapters.obj(CoverFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.asset)
    }

    private val FIELD_NAMES = listOf("asset")
}
