/*
 * Maps an interactivity block asset to an InteractivityItem through ContentMapper, returning null
 * when the asset has no interactivity item part or that part lacks its fragment.
 */
package app.asset.mapping

import app.blocks.InteractivityBlockQuery
import app.catalog2.InteractivityItem
import app.graphql.mapper.ContentMapper

class InteractivityAssetMapper(
    private val interactivityItemMapper: ContentMapper,
) {
    fun mapAsset(asset: InteractivityBlockQuery.InteractivityAsset): InteractivityItem? {
        return asset.onInteractivityItem?.interactivityItemFragment?.let(
            interactivityItemMapper::mapContent,
        )
    }
}
