/*
 * A test subclass records what each hook and onAction sees and exposes the protected emitters,
 * while sent installs a PageListener that collects every NavigationAction. Each case drives the
 * block through handleAction and those emitters, then compares the recorded order or the collected
 * actions.
 */
package editorial.block

import app.action.AnalyticsEventAction
import app.action.PageVisibilityChanged
import app.browse2.HeadlineKey
import app.nonfatal.NonFatalReport
import app.page.BlockArgs
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageListener
import blockpage.BlockError
import de.ixviren.foundation.result.JoynError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the editorial blocks' base: page visibility reaches the hooks before the block's own
 * action handling, errors and warnings reach the page as reports of their weight, and "show all"
 * tracks before it navigates.
 */
@RunWith(RobolectricTestRunner::class)
class MobileEditorialBlockViewModelTest {
    private class Block(override val spec: BlockSpec) : MobileEditorialBlockViewModel<EditorialBlockUi>() {
        val seen = mutableListOf<String>()
        override suspend fun load() = Unit
        /**
         * Records isPageVisible at hook time, which shows the flag is already updated when the
         * hooks run: true on show, false on hide.
         */
        override fun onPageShown() { seen += "shown:${isPageVisible()}" }
        override fun onPageHidden() { seen += "hidden:${isPageVisible()}" }
        override fun onAction(action: app.page.BlockAction) { seen += "action:${action.javaClass.simpleName}" }
        fun showAll(count: Int) = emitShowAll(count)
        fun fail(error: JoynError) = emitError(error)
        fun warn(error: JoynError) = emitWarning(error)
    }

    /**
     * Replaces the block's listener, so only actions emitted after this call land in the returned
     * list.
     */
    private fun Block.sent(): MutableList<NavigationAction> = mutableListOf<NavigationAction>().also { sent ->
        listener = object : PageListener {
            override fun onNavigation(action: NavigationAction) { sent += action }
        }
    }

    @Test
    fun visibilityReachesTheHooksBeforeTheBlocksOwnHandling() {
        val block = Block(BlockSpec("b-1", "StandardLane"))

        block.handleAction(PageVisibilityChanged(true))
        // A repeated visible event is not deduplicated: the shown hook runs again.
        block.handleAction(PageVisibilityChanged(true))
        block.handleAction(PageVisibilityChanged(false))

        assertEquals(
            listOf(
                "shown:true", "action:PageVisibilityChanged",
                "shown:true", "action:PageVisibilityChanged",
                "hidden:false", "action:PageVisibilityChanged",
            ),
            block.seen,
        )
    }

    @Test
    fun errorsAreImportantReportsAndWarningsMinorOnes() {
        val block = Block(BlockSpec("b-1", "StandardLane"))
        val sent = block.sent()

        // The error goes through emitError and the warning through emitWarning; both reach the
        // listener as navigation actions.
        block.fail(JoynError.MappingError(IllegalStateException("broken")))
        block.warn(JoynError.NoInternet(IllegalStateException("offline")))

        // The destructuring reads the first two actions, and the cast requires both to be
        // BlockError.
        val (error, warning) = sent.map { (it as BlockError).cause }
        assertTrue(error is NonFatalReport.ImportantReport)
        assertTrue(warning is NonFatalReport.MinorReport)
    }

    @Test
    fun showAllTracksThenNavigatesAndAMistypedHeadlineFallsBackToEmpty() {
        // The headline arg holds a number by mistake: the action gets an empty headline.
        val block = Block(BlockSpec("b-1", "StandardLane", BlockArgs(mapOf(HeadlineKey.name to 42))))
        val sent = block.sent()

        // Expects two actions in order: an analytics event first, then ShowAllClicked with the
        // block's id and type.
        block.showAll(20)

        assertTrue(sent[0] is AnalyticsEventAction)
        // The empty string is the headline fallback for the non-text arg.
        assertEquals(ShowAllClicked("b-1", "StandardLane", "", false), sent[1])
    }
}
