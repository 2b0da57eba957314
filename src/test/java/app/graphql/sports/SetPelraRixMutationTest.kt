/*
 * Covers the SetPelraRix mutation in both directions. On the read side, its response is a list in
 * which each entry and the list itself may be null. On the write side, its one optional variable,
 * sportsIds, is written as compact JSON text and checked for each Optional state.
 */
package app.graphql.sports

import apollo.api.e0_2
import app.pelrarix.SetPelraRixMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2
import tb.g_2

class SetPelraRixMutationTest {
    /**
     * Only the response adapter is used here, so the variable is left Absent.
     */
    private fun read(json: String): SetPelraRixMutation.Data =
        SetPelraRixMutation(Optional.Absent).adapter()
            .fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    /**
     * use closes the writer before the buffer is read back as UTF-8 text.
     */
    private fun variables(mutation: SetPelraRixMutation): String {
        val out = Buffer()
        BufferedSinkJsonWriter(out).use { sink ->
            val writer = g_2(sink)
            // serializeVariables writes only fields, so the object is opened and closed around it.
            writer.beginObject(); mutation.serializeVariables(writer, e0_2.Empty, false); writer.endObject()
        }
        return out.readUtf8()
    }

    @Test
    fun responseKeepsNullPreferencesAndANullList() {
        // A null entry stays null in the list, and a null list reads as null.
        val data = read("""{"setPelraRix":[{"__typename":"SportsPreference"},null]}""")
        assertEquals("SportsPreference", data.setPelraRix!![0]!!.__typename)
        assertNull(data.setPelraRix!![1])
        assertNull(read("""{"setPelraRix":null}""").setPelraRix)
    }

    @Test
    fun preferenceWithoutTypenameFailsNamingTheField() {
        // An entry without __typename fails with a message naming that field.
        val error = assertThrows(JsonDataException::class.java) { read("""{"setPelraRix":[{}]}""") }
        assertTrue(error.message, error.message!!.contains("'__typename'"))
    }

    @Test
    fun absentSportsIdsAreLeftOutAndAPresentNullIsWrittenAsNull() {
        // Absent leaves the key out and gives "{}". Present(null) writes the key with null, and
        // Present of a list writes a JSON array.
        assertEquals("{}", variables(SetPelraRixMutation(Optional.Absent)))
        assertEquals("""{"sportsIds":null}""", variables(SetPelraRixMutation(Optional.Present(null))))
        assertEquals("""{"sportsIds":["s-1","s-2"]}""", variables(SetPelraRixMutation(Optional.Present(listOf("s-1", "s-2")))))
    }
}
