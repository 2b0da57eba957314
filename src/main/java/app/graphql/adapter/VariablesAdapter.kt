/*
 * Writes the variables of PlayerMetadataByAssetIdQuery as name and value pairs: id first, then
 * includeClipsAssets.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object VariablesAdapter {
    /**
     * Only these two variables are written, always in this fixed order, and nothing is read back.
     */
    fun writeVariables(writer: tb.g_2, value: PlayerMetadataByAssetIdQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
                            // id is sent as "id".
                            writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
            
                    
                        // includeClipsAssets is sent through pb.b_2.f.
                        writer.G("includeClipsAssets")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeClipsAssets)
                
              }
}
