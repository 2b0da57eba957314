/*
 * Tests a block page loader made by BlockPageLoaderFactory, using fake blocks whose load either
 * throws a given error or shows content. The loader's callbacks write into the test's fields: each
 * requested batch of ids, the initial failure, and how many times loading finished. The
 * viewModelProvider maps each spec back to the fake block with an equal spec. Each test builds a
 * fresh loader, calls loadPage, then checks those fields and the blocks.
 */
package app.layout

import android.app.Application
import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.PageViewModel
import app.page.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The block page loader (through its factory): page size counting, failed blocks, the initial-failure report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockPageLoaderTest {

    /**
     * A block with a failure throws it from load, before showContent runs, so a failing block
     * never gets content.
     */
    private class Block(id: String, private val failure: Throwable? = null) : PageViewModel<String>() {
        override val spec = BlockSpec(id, "lane")
        override suspend fun load() {
            failure?.let { throw it }
            showContent("content of ${spec.id}")
        }
    }

    /**
     * One entry per onLoadRequested call, holding that batch's ids in the order the loader passed
     * them.
     */
    private val requested = mutableListOf<List<String>>()
    private var initialFailure: Throwable? = null
    private var finished = 0

    /**
     * Each call makes a new loader over the given blocks, so state from one loader never carries
     * into another.
     */
    private fun loader(blocks: List<Block>) = BlockPageLoaderFactory<String>().createLoader(
        timeoutMs = 1_000,
        layoutConfig = object : BlockSpecsProvider {
            // The specs come in the order of the blocks list, and that order decides which spec is
            // loaded next.
            override fun getBlockSpecs() = blocks.map { it.spec }
        },
        onInitialLoadFailed = { initialFailure = it },
        onLoadRequested = { vms -> requested += vms.map { it.spec.id } },
        onLoadingFinished = { finished++ },
        viewModelProvider = { spec -> blocks.first { it.spec == spec } },
    )

    @Test
    fun aFailedBlockIsDisposedAndTheNextSpecIsLoadedToFillThePage() {
        val broken = Block("b", IllegalStateException("no lane"))
        val blocks = listOf(Block("a"), broken, Block("c"), Block("d"))
        runBlocking { loader(blocks).loadPage(2) }

        // Trace for a page of 2: a and b are asked for together, b fails, so one more spec, c, is
        // asked for alone to bring the page back to two loaded blocks; d is never asked for.
        assertEquals(listOf(listOf("a", "b"), listOf("c")), requested)
        // The failed block ends up destroyed, not just left without content.
        assertSame(ViewState.Destroyed, broken.currentState())
        assertEquals("content of c", blocks[2].content)
        assertNull(blocks[3].content)
        // One block of the page loaded, so no initial failure is reported, and the finish callback
        // runs once for the single loadPage call.
        assertNull(initialFailure)
        assertEquals(1, finished)
    }

    @Test
    fun whenNoBlockOfTheFirstPageLoadsTheFirstErrorIsReported() {
        val first = IllegalStateException("first")
        // Every block of the first page fails.
        runBlocking { loader(listOf(Block("a", first), Block("b", IllegalStateException("second")))).loadPage(2) }

        // assertSame checks that the exact first exception is passed on, not the second one or a
        // wrapper.
        assertSame(first, initialFailure)
        // The finish callback still runs once when nothing loaded.
        assertEquals(1, finished)
    }

    @Test
    fun moreIsLeftToLoadUntilEverySpecHasLoaded() {
        val loader = loader(listOf(Block("a"), Block("b"), Block("c")))
        // The first page takes a and b, so c is still left.
        runBlocking { loader.loadPage(2) }
        assertTrue(loader.hasMore())

        // Only c remains, so this page holds one block even though the size asked for is 2, and
        // after it no spec is left.
        runBlocking { loader.loadPage(2) }
        assertFalse(loader.hasMore())
    }
}
