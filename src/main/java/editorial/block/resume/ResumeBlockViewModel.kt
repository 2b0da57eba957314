/*
 * Fetches the resume block, keeps at most 20 entries, reports their placement and shows them as
 * compact teaser cards. A fetch runs through load() and again after every resume-manager update,
 * using the same loadResumeBlocks path with different error handling. load() reports any error
 * other than empty content and then always hides the block. An update-driven reload hides the
 * block only on empty content; otherwise it emits a warning. Card clicks emit an analytics event
 * followed by an asset action.
 */
package editorial.block.resume

import app.analytics.events.TeaserClicked
import app.browse2.BlockRequestBuilder
import app.browse2.ResumeBlock
import app.browse2.ResumeBlockSource
import app.page.BlockSpec
import app.page.ViewModelFactory
import asset.PlayableCardInputData
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModelFactory
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockFocus
import editorial.block.EditorialBlockAction
import editorial.block.MobileEditorialBlockViewModel
import text.UiText
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resume.ResumeManager

internal class ResumeBlockViewModel(
    override val spec: BlockSpec,
    private val dataSource: ResumeBlockSource,
    uiModelMapperFactory: PlayableTeaserCardUiModelFactory.StyledFactory,
    private val resumeManager: ResumeManager,
) : MobileEditorialBlockViewModel<BlockFocus>() {

    /**
     * The placeholder is created once, so every read of fallbackContent returns this same
     * instance.
     */
    private val placeholderUiModel = ResumePlaceholderBlockUiModel()
    private val uiModelMapper = uiModelMapperFactory.createStyled(PlayableTeaserCardStyle.COMPACT)

    init {
        scope.launch {
            // collectLatest cancels a reload that is still running when a newer update arrives, so
            // only the latest fetch can reach showContent.
            resumeManager.observeUpdates(replay = false).collectLatest {
                loadResumeBlocks { error ->
                    if (error is JoynError.EmptyContent) {
                        hide()
                    } else {
                        emitWarning(error)
                    }
                }
            }
        }
    }

    override val fallbackContent: ResumePlaceholderBlockUiModel get() = placeholderUiModel

    /**
     * An empty result hides the block without reporting an error; any other failure is reported
     * first and then hidden too.
     */
    override suspend fun load() {
        loadResumeBlocks {
            if (it !is JoynError.EmptyContent) {
                emitError(it)
            }
            hide()
        }
    }

    private suspend fun loadResumeBlocks(onError: (JoynError) -> Unit) {
        val request = BlockRequestBuilder(spec) {
            // Asks for 21 items, while toUiModel renders at most 20. Placement reporting below
            // receives only the items shown, at most 20.
            it.setItemCount(maxCards + 1)
        }.build()
        val result = dataSource.fetch(request)
        result.onSuccess {
            // Uses the same take(maxCards) as toUiModel, so the placement report lists exactly the
            // assets that become cards; with 21 fetched items, both use the first 20.
            val items = it.items.take(maxCards).map { it.getAsset() }
            emitAttachBlockPlacement(items)
            val uiModel = it.toUiModel()
            showContent(uiModel)
        }
        result.onFailure(onError)
    }

    private fun ResumeBlock.toUiModel(): ResumeBlockUiModel {
        val cardEntries = items.take(maxCards)
        // index is zero-based and cardEntries is already capped; for example, the third of 20
        // cards reports teaserPosition 2 and teasersCount 20.
        val cards = cardEntries.mapIndexed { index, entry ->
            val inputData = PlayableCardInputData(
                asset = entry.getAsset(),
                resumePosition = entry.getPosition(),
            )
            uiModelMapper.create(inputData) {
                // The analytics event is emitted before the navigation action on each click.
                emitEvent(
                    TeaserClicked(
                        laneLabel = headline,
                        lanePosition = currentIndex,
                        laneType = spec.type,
                        teaserPosition = index,
                        teasersCount = cardEntries.size,
                        assetId = resolveAssetId(entry.getAsset()),
                    ),
                )
                emitAction(EditorialBlockAction.AssetAction.Asset(entry.getRestriction(), entry.getAsset()))
            }
        }
        return ResumeBlockUiModel(
            header = BlockHeader(
                headline = UiText.from(headline),
            ),
            cards = cards.toImmutableList(),
            onVisibleIndexesUpdate = { visibleIndexes -> emitItemsVisibilityChanged(visibleIndexes) },
        )
    }

    interface Dependencies : ViewModelFactory

    private companion object {
        /**
         * Caps both the rendered cards and the placement report; the request asks for one item
         * more than this.
         */
        const val maxCards = 20
    }
}
