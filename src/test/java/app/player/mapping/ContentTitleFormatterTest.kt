/*
 * Checks how ContentTitleFormatter, called as a function, derives a title from a JsContentResource
 * by its content type. A series joins its series title and its title with " - ". A compilation
 * item that has only its own title gets null.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.JsContentResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentTitleFormatterTest {

    private val formatter = ContentTitleFormatter()

    @Test
    fun `a series episode joins series and episode title`() {
        val resource = JsContentResource(contentType = ContentType.Series, seriesTitle = "Show", title = "Pilot")
        assertEquals("Show - Pilot", formatter(resource))
    }

    @Test
    fun `a compilation item without its parent title has no title`() {
        assertNull(formatter(JsContentResource(contentType = ContentType.Compilation, title = "Part 1")))
    }
}
