/*
 * Loads one landscape block of up to 20 playable teasers and turns it into a row UI model. load()
 * fetches one item more than it shows, reports the placement of the shown assets, then publishes
 * content built by toContentModel. On an error it logs, emits the error and hides the block. Each
 * card is made by a mapper with the compact style, and the card's callback emits a TeaserClicked
 * analytics event followed by an asset action, while the row's visibility callback forwards the
 * visible index ranges upward.
 */
package app.cache.landscape

import app.analytics.events.TeaserClicked
import asset.PlayableCardInputData
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModel
import asset.PlayableTeaserCardUiModelFactory
import app.browse2.BlockFetcher
import app.browse2.BlockRequestBuilder
import app.browse2.LandscapeBlock
import app.browse2.ResumeTarget
import app.catalog2.AssetRestriction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockBadge
import editorial.block.EditorialBlockAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import logging.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import text.UiText

class LandscapeBlockMapper @AssistedInject constructor(
    @Assisted override val spec: BlockSpec,
    private val dataSource: BlockFetcher,
    uiModelMapperFactory: PlayableTeaserCardUiModelFactory.StyledFactory,
) : MobileEditorialBlockViewModel<@JvmSuppressWildcards BlockBadge>() {
    private val logger by loggerDelegate()

    override val fallbackContent = LandscapePlaceholderBlock()

    /**
     * Created once per mapper, so every card of this block uses the COMPACT style.
     */
    private val uiModelMapper = uiModelMapperFactory.createStyled(PlayableTeaserCardStyle.COMPACT)

    override suspend fun load() {
        val request = BlockRequestBuilder(spec = spec) {
            // Asking for MAX_CARDS + 1 items lets toContentModel tell whether there are more items
            // than it shows: with MAX_CARDS at 20, a 21st returned item turns on the header's
            // show-all action.
            it.setItemCount(MAX_CARDS + 1)
        }.build()

        val blockOrError = dataSource.fetch(request)
        if (blockOrError.isSuccess) {
            val block = blockOrError.value
            // Placement is reported for the same first MAX_CARDS assets that the row displays, and
            // it is reported before the content is shown.
            emitAttachBlockPlacement(block.items.take(MAX_CARDS).map { it.asset })
            showContent(toContentModel(block))
        }

        val error = blockOrError.error
        if (error != null) {
            logger.error()?.log(null) { "Error while loading landscape block" }
            emitError(error)
            hide()
        }
    }

    @AssistedFactory
    interface UiEvent : ViewModelFactory

    /**
     * Cuts the items down to MAX_CARDS; the header action, the card positions and the counts all
     * refer to that shortened list.
     */
    private fun toContentModel(block: LandscapeBlock): LandscapeBlockUiModel {
        val filteredAssets = block.items.take(MAX_CARDS)
        // Example: 21 fetched items give 20 cards and a header action that calls emitShowAll(20),
        // while 20 or fewer items give a null action. The map indexes are positions in the
        // shortened list, and any card for which map returns null is dropped, so there can be
        // fewer cards than the count reported on click.
        return LandscapeBlockUiModel(
            header = BlockHeader(
                headline = UiText.of(block.headline),
                onActionClick = if (block.items.size > MAX_CARDS) {
                    { emitShowAll(filteredAssets.size) }
                } else {
                    null
                },
            ),
            cards = filteredAssets.mapIndexedNotNull { index, asset ->
                map(asset, index, block.headline, filteredAssets.size)
            }.toPersistentList(),
            onVisibleIndexesUpdate = { visibleIndexes -> emitItemsVisibilityChanged(visibleIndexes) },
        )
    }

    /**
     * Returns null whenever uiModelMapper.create does, and the callback handed to create captures
     * the position and count given here.
     */
    private fun map(
        asset: ResumeTarget,
        position: Int,
        headline: String,
        visibleAssetsCount: Int,
    ): PlayableTeaserCardUiModel? =
        uiModelMapper.create(PlayableCardInputData(asset.asset, asset.resumePosition)) {
            sendAssetSelection(asset, headline, position, visibleAssetsCount)
        }

    /**
     * Emits TeaserClicked first and then the asset action. lanePosition comes from currentIndex,
     * while teaserPosition and teasersCount are the index within the shortened list and that
     * list's size.
     */
    private fun sendAssetSelection(asset: ResumeTarget, headline: String, index: Int, totalSize: Int) {
        val position = currentIndex
        val assetId = resolveAssetId(asset.asset)
        emitEvent(
            TeaserClicked(
                laneLabel = headline,
                lanePosition = position,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = totalSize,
                assetId = assetId,
            ),
        )
        // A missing restriction becomes AssetRestriction.NONE, so the action always carries one.
        val assetRestriction = asset.restriction ?: AssetRestriction.NONE
        emitAction(EditorialBlockAction.AssetAction.Asset(assetRestriction, asset.asset))
    }

    companion object {
        /**
         * The most cards shown, and load requests one more than this.
         */
        private const val MAX_CARDS = 20
    }
}
