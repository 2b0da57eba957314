package de.ixviren.graphql.schema.fragment

import apollo.api.e0_2
import app.graphql.MarkingType
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import tb.f_2

class ExtraCoverFragmentAdapterTest {

  @Test
  fun keepsANullMarking() {
    val json = """{"id":"x1","markings":["HD",null],"images":[],"title":"Trailer","brands":[]}"""
    val reader = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))
    reader.beginObject()
    val model = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, e0_2.Empty)
    assertEquals(listOf(MarkingType.HD, null), model.markings)
  }
}
