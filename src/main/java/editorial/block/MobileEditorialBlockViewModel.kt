/*
 * Base class for mobile editorial block view models. It records page visibility from
 * PageVisibilityChanged actions and calls the onPageShown or onPageHidden hook. It then forwards
 * every action to onAction for subclasses. Its protected helpers build items from the block's spec
 * (id, type and args) and emit them, so subclasses can report show-all clicks, visible ranges,
 * placements, errors, warnings and analytics events without building these items themselves.
 */
package editorial.block

import app.action.AnalyticsEventAction
import app.action.PageVisibilityChanged
import app.action.errorAction
import app.action.warningAction
import app.analytics.events.ShowAllClicked as AnalyticsShowAllClicked
import app.browse2.HeadlineKey
import app.browse2.PersonalizedKey
import app.catalog2.ChildItem
import app.catalog2.TitledAsset
import app.logging.loggerDelegate
import app.page.BlockAction
import app.page.PageViewModel
import app.placement.AttachPlacement
import app.tracking.TrackingEvent
import de.ixviren.foundation.result.JoynError

/**
 * Mobile base for editorial block view models.
 *
 * Tracks page visibility and emits block-level actions such as
 * "show all" clicks, item visibility changes, placements and errors.
 */
abstract class MobileEditorialBlockViewModel<E : EditorialBlockUi> : PageViewModel<E>() {

    /**
     * Stays false until the first PageVisibilityChanged arrives; subclasses read it through
     * isPageVisible.
     */
    private var pageVisible: Boolean = false

    private val baseLogger by loggerDelegate("MobileEditorialBlockViewModel")

    override fun onAction(action: BlockAction) {}

    /**
     * Emits two items in a fixed order: first the analytics tracking event, then the block-level
     * ShowAllClicked item. A missing or non-String headline becomes an empty string, and a missing
     * or non-Boolean personalized flag becomes false.
     */
    protected fun emitShowAll(teasersCount: Int) {
        emitEvent(createSeeAllItem(teasersCount))
        emit(
            ShowAllClicked(
                blockId = spec.id,
                blockType = spec.type,
                blockHeadline = spec.args[HeadlineKey.name] as? String ?: "",
                isPersonalized = spec.args[PersonalizedKey.name] as? Boolean ?: false,
            )
        )
    }

    protected fun emitItemsVisibilityChanged(visibleRange: IntRange) =
        emit(BlockItemsVisibilityChanged(spec.id, visibleRange))

    protected fun emitAttachBlockPlacement(assets: List<TitledAsset>) =
        emit(AttachBlockPlacement(AttachPlacement(spec, assets)))

    protected fun emitError(joynError: JoynError) =
        emit(errorAction(this, joynError))

    protected fun emitWarning(joynError: JoynError) =
        emit(warningAction(this, joynError))

    protected fun emitEvent(event: TrackingEvent) =
        emit(AnalyticsEventAction(event))

    /**
     * Declared final so subclasses cannot bypass visibility tracking. The flag is updated before
     * the hook runs, so onPageShown or onPageHidden already sees the new value through
     * isPageVisible. onAction then receives every action, PageVisibilityChanged included.
     */
    final override fun handleAction(action: BlockAction) {
        if (action is PageVisibilityChanged) {
            pageVisible = action.visible
            baseLogger.warn { "PageVisibilityChanged: ${isPageVisible()}" }
            if (pageVisible.not()) {
                onPageHidden()
            } else {
                onPageShown()
            }
        }
        onAction(action)
    }

    /**
     * lanePosition takes currentIndex at call time, and elementLabel is fixed rather than taken
     * from the spec.
     */
    protected fun createSeeAllItem(teasersCount: Int): AnalyticsShowAllClicked = AnalyticsShowAllClicked(
        laneLabel = spec.args[HeadlineKey.name] as? String ?: "",
        laneType = spec.type,
        lanePosition = currentIndex,
        elementLabel = "Alle",
        teasersCount = teasersCount,
    )

    /**
     * A ChildItem resolves to its parent's id; any other asset resolves to its own id.
     */
    protected fun resolveAssetId(asset: TitledAsset): String =
        if (asset is ChildItem) asset.parent.id else asset.id

    protected fun isPageVisible(): Boolean = pageVisible

    protected open fun onPageHidden() {}

    protected open fun onPageShown() {}
}
