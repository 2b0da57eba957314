/*
 * Converts LandscapeBlockQuery.ResumePosition1 to and from the tb reader and writer. fromJson
 * loops over the single __typename field, calls z() on the reader, and then lets
 * WatchProgressAdapter read the resume-position fragment from that same reader. toJson writes the
 * typename and then the fragment. PlaceholderNodeAdapter and TypenameNodeAdapter repeat this shape
 * for ResumePosition3 and ResumePosition2.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery
import app.graphql.response.WatchProgressAdapter

internal object ActionTypenameAdapter : pb.a_2<LandscapeBlockQuery.ResumePosition1> {
  private val  responseNames = listOf(
    "__typename"
  )


  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandscapeBlockQuery.ResumePosition1 {
    var __typename: String? = null
    while (true) {
      // The loop stores a value only for branch 0 and leaves on any other result from b2, so
      // __typename stays null if it never matched.
      when (reader.b2(responseNames)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call runs after the field loop and before the fragment read, all on one reader object,
    // so keep these steps in this order.
    reader.z()
    val resumePositionFragment =
      WatchProgressAdapter.fromJson(reader, customScalarAdapters)


    return LandscapeBlockQuery.ResumePosition1(
      __typename = __typename ?: pb.f_2.a(reader, "__typename"),
      _resumePositionFragment = resumePositionFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2,
      value: LandscapeBlockQuery.ResumePosition1) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
  }
}
