/*
 * Checks FavoriteChannelTransaction only through its public calls. Each transaction is built from
 * the channel list, the starting favourite ids and a save callback, then toggled or set, and
 * committed. The first test records what the callback receives and reads the favourites flow after
 * the commit. The second compares hasUnsavedChanges after two setFavorites calls.
 */
package app.favorites

import app.catalog2.AssetColors
import app.catalog2.Channel2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The favourite-channel session: what a commit sends and when there are unsaved changes. */
class FavoriteChannelTransactionTest {

    private class TestChannel(override val id: String) : Channel2 {
        override val title = id
        /**
         * Throws when read, so these tests pass only while nothing on the toggle, set and commit
         * paths reads a channel's colors.
         */
        override val colors: AssetColors get() = error("not read")
        override val path = "/$id"
        override val logoUrl = ""
        override val isHD = false
        override val categories = emptySet<Channel2.Category>()
        override val isLive = true
    }

    private val channels = listOf(TestChannel("c-1"), TestChannel("c-2"), TestChannel("c-3"))

    @Test
    fun commitSendsKnownChannelsInSelectionOrder() = runBlocking {
        var sent: List<String>? = null
        // The id "gone" matches no channel and so is dropped. "c-2" comes first because it was
        // selected at the start, and the toggled ids follow in the order they were toggled.
        val transaction = FavoriteChannelTransaction(channels, setOf("c-2", "gone")) { list ->
            sent = list.map { it.id }
            Result.success(Unit)
        }

        transaction.toggleFavorite("c-3")
        transaction.toggleFavorite("c-1")
        transaction.commitFavorites()

        assertEquals(listOf("c-2", "c-3", "c-1"), sent)
        assertEquals(listOf("c-2", "c-3", "c-1"), transaction.getFavoriteChannelsFlow().value.map { it.id })
    }

    @Test
    fun removingAndAddingBackInAnotherOrderIsAnUnsavedChange() {
        val transaction = FavoriteChannelTransaction(channels, linkedSetOf("c-1", "c-2")) { Result.success(Unit) }

        transaction.setFavorites(listOf("c-1", "c-2"))
        assertFalse(transaction.hasUnsavedChanges())

        transaction.setFavorites(listOf("c-2", "c-1"))
        assertTrue(transaction.hasUnsavedChanges())
    }
}
