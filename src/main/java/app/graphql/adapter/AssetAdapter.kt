/*
 * Decodes and encodes the Data root of PlayerMetadataByAssetIdQuery, whose only field is asset. In
 * both directions the value goes through ContentUnionAdapter2, wrapped in obj and then nullable.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

object AssetAdapter: Adapter<PlayerMetadataByAssetIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("asset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Data {
        var asset: PlayerMetadataByAssetIdQuery.Asset? = null

        // No missing-field check follows this loop: a response without "asset" and one with
        // "asset": null both yield Data(asset = null).
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> asset = Adapters.nullable(Adapters.obj(ContentUnionAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PlayerMetadataByAssetIdQuery.Data(
            asset = asset,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Data) {
        writer.name("asset")
        Adapters.nullable(Adapters.obj(ContentUnionAdapter2, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
