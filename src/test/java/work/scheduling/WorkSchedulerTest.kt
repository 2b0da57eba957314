/*
 * Checks WorkScheduler bookkeeping. enqueueById returns the same holder for a repeated
 * WorkGenerationalId, and getWorkInfo returns that holder too. A new generation gets its own
 * holder. remove by id returns the holders of every generation of that id, while work under other
 * ids stays enqueued.
 */
package work.scheduling

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.work.impl.model.WorkGenerationalId

class WorkSchedulerTest {
    @Test
    fun oneHolderPerWorkIdUntilTheWorkIsRemovedWithAllItsGenerations() {
        val scheduler = WorkScheduler.create()
        val first = WorkGenerationalId("sync", 0)
        val second = WorkGenerationalId("sync", 1)

        val holder = scheduler.enqueueById(first)
        assertSame(holder, scheduler.enqueueById(first))
        assertSame(holder, scheduler.getWorkInfo(first))
        val next = scheduler.enqueueById(second)
        scheduler.enqueueById(WorkGenerationalId("upload", 0))

        assertEquals(setOf(holder, next), scheduler.remove("sync").toSet())
        assertFalse(scheduler.isEnqueued(first))
        assertTrue(scheduler.isEnqueued(WorkGenerationalId("upload", 0)))
    }
}
