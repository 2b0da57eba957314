/*
 * Checks that LoadPathCache keeps a key that was never stored (get gives null) apart from one
 * stored with null, which get returns as a value isEmptyPath recognises.
 */
package glide.registry

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoadPathCacheTest {
    @Test
    fun aMissingLoadPathIsCachedAsTheEmptyPathAndStaysApartFromNotCached() {
        val cache = LoadPathCache()

        assertNull(cache.get(String::class.java, Any::class.java, Any::class.java))

        cache.put(String::class.java, Any::class.java, Any::class.java, null)

        assertTrue(cache.isEmptyPath(cache.get(String::class.java, Any::class.java, Any::class.java)))
    }
}
