package app.page

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import epg4.EpgBlock
import epg4.EpgBlockUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import page.PagingControllerBuilder

/**
 * The page framework as a screen builds it (PagingControllerBuilder): the blocks that its layout names and
 * that have a factory load and show in layout order; a failed layout, or a page whose blocks all hide, is an
 * error; the screen's actions reach the blocks and a block can be taken off the page.
 */
@RunWith(RobolectricTestRunner::class)
class PagingControllerTest {
    /** A block that has nothing to show: it hides itself when loaded, and keeps what the page posts to it. */
    private class HiddenBlock(override val spec: BlockSpec) : PageViewModel<Any>() {
        val received = mutableListOf<BlockAction>()
        override suspend fun load() = hide()
        override fun onAction(action: BlockAction) {
            received += action
        }
    }

    private val hidden = mutableListOf<HiddenBlock>()
    private val factories = ViewModelFactoryProvider { spec ->
        when (spec.type) {
            "EpgBlock" -> object : EpgBlock.EpgBlockOwner {
                override fun createViewModel(spec: BlockSpec) = EpgBlock(spec)
            }
            "Hidden" -> object : ViewModelFactory {
                override fun createViewModel(spec: BlockSpec) = HiddenBlock(spec).also { hidden += it }
            }
            else -> null
        }
    }

    private fun page(layout: suspend () -> List<BlockSpec>): PagingControllerBase<Any> =
        PagingControllerBuilder(object : ViewModel() {})
            .factory(factories)
            .layoutConfig(object : LayoutConfigProvider {
                override suspend fun loadBlockSpecs(): BlockSpecsProvider = BlockSpecsProviderImpl(layout())
            })
            .config(PagingConfig(itemSpacing = 4, lineSpacing = 2))
            .build()

    /** Runs the main looper and waits for the page's background work until [done] holds (at most 5 s). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBlocksWithAFactoryShowInLayoutOrderAndTheirActionsReachTheScreen() {
        val epg = BlockSpec("EpgBlock", "EpgBlock")
        val controller = page { listOf(epg, BlockSpec("unknown", "SomeLane"), BlockSpec("nothing", "Hidden")) } as PagingController<Any>
        val actions = mutableListOf<NavigationAction>()
        controller.onAction { actions += it }

        controller.load()
        awaitUntil { controller.results.value is PageContent.Content }

        val blocks = (controller.results.value as PageContent.Content).blocks
        assertEquals(1, blocks.size)
        assertEquals(listOf(epg), controller.indexes.value)
        (blocks.single() as EpgBlockUiModel).onClick()
        awaitUntil { actions.isNotEmpty() }
        assertEquals("EpgButtonClicked", actions.single().javaClass.simpleName)
    }

    @Test
    fun aLayoutThatFailsOrBlocksThatAllHideMakeTheErrorOfThePage() {
        val failure = IllegalStateException("no layout")
        val failed = page { throw failure }
        failed.load()
        awaitUntil { (failed as PagingController<Any>).results.value is PageContent.Error }
        assertEquals(PageContent.Error<Any>(failure), (failed as PagingController<Any>).results.value)

        val empty = page { listOf(BlockSpec("nothing", "Hidden")) } as PagingController<Any>
        empty.load()
        awaitUntil { empty.results.value is PageContent.Error }
        assertTrue(empty.results.value.toString(), (empty.results.value as PageContent.Error).cause is GoneBlocksException)
    }

    @Test
    fun theScreensLifecycleReachesTheLoadedBlocksAndARemovedBlockLeavesThePage() {
        val controller = page {
            listOf(BlockSpec("EpgBlock", "EpgBlock"), BlockSpec("nothing", "Hidden"))
        } as PagingController<Any>
        controller.load()
        awaitUntil { controller.results.value is PageContent.Content }

        controller.post(AdQuartileMapper(Lifecycle.Event.ON_RESUME))
        controller.post("not a block action")
        assertEquals(listOf<BlockAction>(AdQuartileMapper(Lifecycle.Event.ON_RESUME)), hidden.single().received)

        controller.remove("EpgBlock")
        awaitUntil { (controller.results.value as? PageContent.Content)?.blocks?.isEmpty() == true }
        assertEquals(emptyList<BlockSpec>(), controller.indexes.value)
    }
}
