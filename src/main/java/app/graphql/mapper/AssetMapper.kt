/*
 * Declares building a Video from an asset id, a type name and two optional fragments.
 */
package app.graphql.mapper

import app.catalog2.Video
import app.graphql.response.VideoFragment
import app.graphql.response.JalveRixFragment

interface AssetMapper {

    fun mapAsset(
        assetId: String,
        assetTypeName: String,
        videoFragment: VideoFragment?,
        trackingFragment: JalveRixFragment?,
    ): Video
}
