package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object VariablesAdapter {
    fun writeVariables(writer: tb.g_2, value: PlayerMetadataByAssetIdQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
                            // The JSON names differ from the properties: assetId is sent as "id".
                            writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.assetId)
            
                    
                        // includeClips is sent as "includeClipsAssets" through pb.b_2.f.
                        writer.G("includeClipsAssets")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeClips)
                
              }
}
