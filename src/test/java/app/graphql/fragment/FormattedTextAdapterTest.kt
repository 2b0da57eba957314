/*
 * Reads JSON text through FormattedTextAdapter into FormattedText, once with html, markdown and
 * plainText all present and once without plainText. The second read must throw JsonDataException.
 */
package app.graphql.fragment

import apollo.api.b_2
import apollo.api.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FormattedTextAdapterTest {
  /**
   * Wraps the adapter with b_2.c and the reader with tb.f_2, then reads with no custom scalar
   * adapters. Both tests go through this one path.
   */
  private fun read(json: String): FormattedText =
    b_2.c(FormattedTextAdapter, false)
      .fromJson(tb.f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2(CustomScalarAdapters.Empty))

  @Test
  fun readsTheThreeRenderingsOfAText() {
    val text = read("""{"html":"<b>Hi</b>","markdown":"**Hi**","plainText":"Hi"}""")
    assertEquals(FormattedText(html = "<b>Hi</b>", markdown = "**Hi**", plainText = "Hi"), text)
  }

  @Test
  fun failsWhenARequiredRenderingIsMissing() {
    assertThrows(JsonDataException::class.java) { read("""{"html":"<b>Hi</b>","markdown":"**Hi**"}""") }
  }
}
