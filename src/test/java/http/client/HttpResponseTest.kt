/*
 * Checks that an HttpResponse built with a byte-string body lets bodySource be read in full twice,
 * and that the builder then refuses any further body.
 */
package http.client

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HttpResponseTest {

    @Test
    fun `a byte-string body can be read again, and a second body is refused`() {
        @Suppress("DEPRECATION")
        val builder = HttpResponse.HttpResponseBuilder(200).setBodyString("{}".encodeUtf8())
        val response = builder.build()

        assertEquals("{}", response.bodySource!!.readUtf8())
        assertEquals("{}", response.bodySource!!.readUtf8())
        // The builder already holds a body at this point, so setting a second one throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { builder.setBodySource(Buffer()) }
    }
}
