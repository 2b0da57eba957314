/*
 * Checks the read-only views ReadOnlyFieldMap, ReadOnlyValueMap, ReadOnlyFieldsMap and
 * ReadOnlyDataMap over a plain Kotlin map. Each view tells a key stored with a null value apart
 * from an absent key. Each one reads the source live rather than from a snapshot.
 */
package app.graphql

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ReadOnlyMapTest {
    @Test
    fun aStoredNullIsAFieldAndAMissingKeyIsNot() {
        val source = mapOf("title" to null)
        val fieldMap = ReadOnlyFieldMap(source)
        val valueMap = ReadOnlyValueMap(source)

        assertNull(fieldMap.getField("title"))
        // getField gives null both for the stored null and for the missing key, so only hasField
        // or containsField can tell the two apart.
        assertNull(fieldMap.getField("id"))
        assertTrue(fieldMap.hasField("title"))
        assertFalse(fieldMap.containsField("id"))
        assertTrue(valueMap.hasField("title"))
        assertFalse(valueMap.containsKey("id"))
        assertTrue(ReadOnlyFieldsMap(source).hasField("title"))
        assertFalse(ReadOnlyDataMap(source).hasField("id"))
    }

    @Test
    fun laterChangesToTheSourceShowThroughTheView() {
        val source = mutableMapOf<String, Any?>("id" to "a-1")
        val fieldMap = ReadOnlyFieldMap(source)
        val dataMap = ReadOnlyDataMap(source)

        source["title"] = "Folge 1"

        assertEquals(2, fieldMap.count)
        assertEquals(setOf("id", "title"), fieldMap.getFieldNames())
        assertEquals("Folge 1", dataMap.getField("title"))
        // The values follow the source map's insertion order, because mutableMapOf keeps keys in
        // the order they were added.
        assertEquals(listOf("a-1", "Folge 1"), dataMap.fieldValues.toList())
    }
}
