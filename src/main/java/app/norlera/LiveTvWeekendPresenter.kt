/*
 * Loads the LiveTvWeekend config and shows it as a block only while the current time is inside the
 * config's validity window; otherwise the block is hidden. load runs on the injected dispatcher
 * and runs again when an AdQuartileMapper action carries ON_RESUME. A click on the card and the
 * card becoming fully visible both send ChannelTeaserAction analytics through sendNavigation. A
 * click also goes to the store, whose pushed navigation actions come back out the same way. A
 * failed load is logged, reported as a non-fatal error, and hides the block.
 */
package app.norlera

import androidx.lifecycle.Lifecycle
import app.action.BraroRa
import app.analytics.events.LaneViewed
import app.analytics.events.TeaserClicked
import app.ralredor.LiveTvWeekend
import app.ralredor.PresenterFactory
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.page.BlockAction
import app.page.BlockSpec
import app.page.AdQuartileMapper
import app.page.NavigationAction
import app.page.PageViewModel
import app.page.ViewModelFactory
import time.TimeProvider
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.WeekendLiveBlock
import livepage.blocks.pageCount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uitext.UiText
import weekenddata.WeekendRepository

class LiveTvWeekendPresenter(
    override val spec: BlockSpec,
    private val repository: WeekendRepository,
    factory: PresenterFactory,
    private val dispatcher: CoroutineDispatcher,
    private val itemMapper: WeekendCardMapper,
    private val timeProvider: TimeProvider,
    private val reporter: NonFatalReportSink,
) : PageViewModel<WeekendLiveBlock>() {

    /**
     * Actions the store pushes are sent back out through this view model's sendNavigation.
     */
    private val store = factory.createPresenter(object : BraroRa<NavigationAction> {
        override fun push(action: NavigationAction) {
            sendNavigation(action)
        }
    })

    private val logger by untaggedDelegate()

    override suspend fun load() {
        // The repository call and the result handling both run on dispatcher, so showContent and
        // hide are also called from there.
        withContext(dispatcher) {
            repository.loadConfig()
                .onSuccess { config ->
                    if (config.isWithinWindow()) {
                        showContent(config.toUiModel())
                    } else {
                        hide()
                    }
                }
                .onFailure { exception ->
                    logger.logInfo(exception) { "Error while loading LiveTvWeekend config" }
                    reporter.report(PresenterFailure(exception))
                    hide()
                }
        }
    }

    private fun LiveTvWeekend.isWithinWindow(): Boolean {
        val timeNow = timeProvider.currentTime
        // Both bounds are inclusive, so a time equal to validFrom or validUntil still shows the
        // block.
        return timeNow <= validUntil && timeNow >= validFrom
    }

    override fun onAction(action: BlockAction) {
        // Any other action, or any other lifecycle event, is ignored.
        if (action is AdQuartileMapper && action.event == Lifecycle.Event.ON_RESUME) {
            logger.logWarning { "Invoking load due to ON_RESUME event" }
            // The load is launched in scope rather than awaited, so onAction returns at once, and
            // each ON_RESUME starts a new load.
            scope.launch {
                load()
            }
        }
    }

    private fun LiveTvWeekend.toUiModel(): LiveTvWeekendBlockUiModel = LiveTvWeekendBlockUiModel(
        headline = UiText.of(teaser.headline),
        card = itemMapper.mapToCard(this) {
            // The click first goes to the store with the config id, and only then is the click
            // analytics sent.
            store.handleAction(WeekendTeaserAction.Clicked(id))
            sendNavigation(
                ChannelTeaserAction(
                    TeaserClicked(
                        teaser.headline,
                        pageCount(),
                        "live_program_promotion_teaser",
                        0,
                        1,
                        "Auswahl ansehen",
                    )
                )
            )
        },
        onFullyVisible = {
            sendNavigation(
                ChannelTeaserAction(
                    LaneViewed(
                        teaser.headline,
                        pageCount(),
                        "live_program_promotion_teaser",
                        1,
                        "Auswahl ansehen",
                    )
                )
            )
        }
    )

    interface Factory : ViewModelFactory

    /**
     * Wraps the load exception as an important non-fatal report.
     */
    class PresenterFailure(cause: Throwable) : NonFatalReport.ImportantReport(cause)
}
