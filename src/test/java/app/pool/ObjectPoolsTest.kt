/*
 * Checks a list pool from ObjectPools with capacity one. A released list is handed out again,
 * emptied. acquire still returns a list while the pool holds none. release returns false once the
 * pool is full.
 */
package app.pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectPoolsTest {
    @Test
    fun aReleasedListIsClearedAndHandedOutAgain() {
        val pool = ObjectPools.createListPool<String>(1)
        val list = pool.acquire()!!
        list.add("item")

        assertTrue(pool.release(list))

        val again = pool.acquire()!!
        assertSame(list, again)
        assertTrue(again.isEmpty())
    }

    @Test
    fun aFullPoolKeepsNoFurtherInstance() {
        val pool = ObjectPools.createListPool<String>(1)
        val first = pool.acquire()!!
        val second = pool.acquire()!!

        assertTrue(pool.release(first))
        assertFalse(pool.release(second))
    }
}
