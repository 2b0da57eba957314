/*
 * Checks ResourceCloser.closeQuietly across four kinds of input: an AutoCloseable, an executor, a
 * plain object with a close method, and an unsupported object. A failure thrown by close must
 * reach the caller unchanged.
 */
package app.util3

import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceCloserTest {
    /**
     * Implements no closing interface, yet closeQuietly must still reach its close method.
     */
    class Handle {
        var closed = false

        fun close() {
            closed = true
        }
    }

    @Test
    fun eachKindOfResourceIsReleasedItsOwnWayAndAFailedCloseReachesTheCaller() {
        var closed = 0
        ResourceCloser.closeQuietly(AutoCloseable { closed++ })
        assertEquals(1, closed)

        val executor = Executors.newSingleThreadExecutor()
        // The running 50 ms task means termination can only hold if closeQuietly waits for it.
        executor.execute { Thread.sleep(50) }
        ResourceCloser.closeQuietly(executor)
        assertTrue(executor.isTerminated)

        val handle = Handle()
        ResourceCloser.closeQuietly(handle)
        assertTrue(handle.closed)

        // An object with nothing to close is rejected.
        assertThrows(IllegalArgumentException::class.java) { ResourceCloser.closeQuietly(Any()) }
        val failure = java.io.IOException("disk gone")
        val thrown = assertThrows(java.io.IOException::class.java) {
            ResourceCloser.closeQuietly(AutoCloseable { throw failure })
        }
        // The caller gets the very IOException that close threw.
        assertEquals(failure, thrown)
    }
}
