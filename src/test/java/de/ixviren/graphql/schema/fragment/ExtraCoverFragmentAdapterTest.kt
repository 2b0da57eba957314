/*
 * Reads ExtraCoverFragment JSON through its response adapter and checks that null entries inside
 * its lists (markings, images, brands, and the video's licenses and markers) are kept, not dropped
 * or rejected. A separate case builds fake data from a DefaultFakeResolver and checks that a video
 * marker gets one of the MarkerType2 values.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.DefaultFakeResolver
import apollo.api.e0_2
import app.graphql.ExtraType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import com.apollographql.apollo3.api.FakeResolverContext
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2

class ExtraCoverFragmentAdapterTest {

  /**
   * The response adapter reads the fields of an object that is already open, so read() calls
   * beginObject first.
   */
  private fun read(json: String): ExtraCoverFragment {
    val reader = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))
    reader.beginObject()
    return ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, e0_2.Empty)
  }

  @Test
  fun keepsANullMarking() {
    // An enum raw value next to a null: the null stays at index 1.
    val model = read("""{"id":"x1","markings":["HD",null],"images":[],"title":"Trailer","brands":[]}""")
    assertEquals(listOf(MarkingType.HD, null), model.markings)
  }

  @Test
  fun keepsNullEntriesInTheOtherLists() {
    // Each list holds a single null, so the model lists have size one, not zero.
    val model = read("""{"id":"x1","images":[null],"title":"Trailer","brands":[null],
      "video":{"id":"v1","licenses":[null],"markers":[null]}}""")
    assertEquals(listOf(null), model.images)
    assertEquals(listOf(null), model.brands)
    assertEquals(listOf(null), model.video?.licenses)
    assertEquals(listOf(null), model.video?.markers)
  }

  @Test
  fun fakeDataGivesAVideoMarkerItsType() {
    // The enum types are passed in so the resolver can pick their values. Lists get size 1 for
    // markers and 0 for everything else. video, markers and type are never null, while other
    // fields may be, so exactly one marker with a type is produced.
    val resolver = object : DefaultFakeResolver(listOf(ExtraType.type, MarkerType2.type)) {
      override fun resolveListSize(context: FakeResolverContext) = if (context.mergedField.name == "markers") 1 else 0
      override fun resolveMaybeNull(context: FakeResolverContext) = context.mergedField.name !in setOf("video", "markers", "type")
    }
    val type = ExtraCoverFragmentImpl.Data(resolver).video?.markers?.single()?.type
    // Either credits value is accepted, so the test does not depend on which value the resolver
    // picks.
    assertTrue("$type", type == MarkerType2.OPENING_CREDITS || type == MarkerType2.CLOSING_CREDITS)
  }
}
