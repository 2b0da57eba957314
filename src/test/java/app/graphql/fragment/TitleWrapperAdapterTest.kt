/*
 * Checks that TitleWrapperAdapter, wrapped by b_2.c with true, rejects a title object that lacks
 * __typename by throwing JsonDataException.
 */
package app.graphql.fragment

import apollo.api.b_2
import apollo.api.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test

class TitleWrapperAdapterTest {
  @Test
  fun aTitleWithoutTypenameFailsNamingTheTypename() {
    val error = assertThrows(JsonDataException::class.java) {
      b_2.c(TitleWrapperAdapter, true).fromJson(
        tb.f_2(BufferedSourceJsonReader(Buffer().writeUtf8("""{"html":"<b>Hi</b>","markdown":"**Hi**","plainText":"Hi"}"""))),
        e0_2(CustomScalarAdapters.Empty),
      )
    }
    // The message doubles as the assertion text, so a failure shows which field the error named
    // instead.
    assertTrue(error.message, error.message!!.contains("__typename"))
  }
}
