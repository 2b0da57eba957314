/*
 * Defines the block items raised when a user acts on content: opening a live channel by id,
 * opening an asset, or a click on restricted content. Every asset action carries an
 * AssetRestriction. Because AssetAction is sealed, a handler can match Asset, ParentAsset and
 * Playlist exhaustively.
 */
package editorial.block

import app.catalog2.AssetRestriction
import app.catalog2.Content
import app.page.BlockSpec

interface EditorialBlockAction : EditorialBlockItem {

    data class OpenLivePlayer(
        val channelId: String,
    ) : EditorialBlockAction

    sealed interface AssetAction : EditorialBlockAction {

        val restriction: AssetRestriction

        data class Asset(
            override val restriction: AssetRestriction,
            val vodAsset: Content.ContentDetails,
        ) : AssetAction

        /**
         * Unlike Asset, this names its target by id only, and carries the block spec and an
         * optional watch-next item that may be null.
         */
        data class ParentAsset(
            override val restriction: AssetRestriction,
            val assetId: String,
            val blockSpec: BlockSpec,
            val watchNext: Content.ContentDetails?,
        ) : AssetAction

        data class Playlist(
            override val restriction: AssetRestriction,
            val playlistId: String,
            val blockSpec: BlockSpec,
            val watchNext: Content.ContentDetails?,
        ) : AssetAction
    }

    /**
     * A click on content the user may not open without registering.
     */
    data object Restricted : EditorialBlockAction
}
