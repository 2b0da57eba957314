/*
 * Builds SegmentMigration over an in-memory storage factory and checks the anonymous id it loads
 * in three cases.
 */
package de.renmezo.pluggable.core.tracking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import storage.StorageFactory
import storage.StringStorage

/** The anonymous id taken over from the old analytics storage: found, malformed or absent. */
class SegmentMigrationTest {
    /**
     * Every storage the factory creates reads from values under name/key. With abc as the second
     * argument, the traits are expected at analytics-android-abc/traits-abc.
     */
    private fun migrationOf(values: Map<String, String>) = SegmentMigration(
        object : StorageFactory {
            override fun create(name: String): Any = object : StringStorage {
                override fun getString(key: String): String? = values["$name/$key"]
            }
        },
        "abc",
    )

    @Test
    fun theStoredTraitsGiveTheAnonymousIdAndAnythingElseNone() {
        val stored = migrationOf(mapOf("analytics-android-abc/traits-abc" to """{"anonymousId":"a-1","userId":"u"}"""))
        val malformed = migrationOf(mapOf("analytics-android-abc/traits-abc" to """{"userId":"u"}"""))
        val absent = migrationOf(emptyMap())

        assertEquals("a-1", stored.loadAnonymousId())
        // Traits without an anonymousId give null, and so does having no stored entry at all.
        assertNull(malformed.loadAnonymousId())
        assertNull(absent.loadAnonymousId())
    }
}
