/*
 * Reads ExtraFragment JSON and checks its polymorphic parent. Only a parent whose __typename is
 * SportsMatch fills onSportsMatch; a Series parent keeps its __typename and leaves onSportsMatch
 * null. It also checks that JSON without brands fails the read.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.b_2
import apollo.api.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ExtraFragmentAdapterTest {
  /**
   * The response adapter is passed to b_2.c with true, and the reader is given before the opening
   * brace, with empty custom scalar adapters.
   */
  private fun read(json: String): ExtraFragment =
    b_2.c(ExtraFragmentImpl_ResponseAdapter.ExtraFragment, true)
      .fromJson(tb.f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2(CustomScalarAdapters.Empty))

  @Test
  fun onlyASportsMatchParentCarriesItsFields() {
    val match = read("""{"id":"e1","title":"Goals","brands":[],
      "parent":{"__typename":"SportsMatch","id":"m1","title":"Final","sportsCompetition":null}}""")
    // The inline fragment's id, title and sportsCompetition are taken from the parent object
    // itself.
    assertEquals(ExtraFragment.OnSportsMatch(id = "m1", title = "Final", sportsCompetition = null), match.parent?.onSportsMatch)

    val series = read("""{"id":"e2","title":"Trailer","brands":[],"parent":{"__typename":"Series","id":"s1","title":"Show"}}""")
    assertEquals("Series", series.parent?.__typename)
    assertNull(series.parent?.onSportsMatch)
  }

  @Test
  fun failsWhenBrandsAreMissing() {
    // id and title are present, so the only thing missing is brands.
    assertThrows(JsonDataException::class.java) { read("""{"id":"e3","title":"Clip"}""") }
  }
}
