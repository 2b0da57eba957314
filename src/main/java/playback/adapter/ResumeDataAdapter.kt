/*
 * Reads and writes a ResumePosition as one JSON object that holds __typename plus the fields of a
 * WatchProgressAdapter fragment. Reading collects __typename first and then reuses the same reader
 * for the fragment. Writing emits __typename, then writes the fragment's fields into the same
 * object.
 */
package playback.adapter

import app.graphql.response.WatchProgressAdapter
import apollo.api.a_2
import apollo.api.e0_2
import app.resume.GetResumePositionQuery

internal object ResumeDataAdapter : a_2<GetResumePositionQuery.ResumePosition> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GetResumePositionQuery.ResumePosition {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    val watchProgress = WatchProgressAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename is passed to pb.f_2.a with the field name rather than kept as null.
    return GetResumePositionQuery.ResumePosition(
      __typename = __typename ?: pb.f_2.a(reader, "__typename"),
      fragment = watchProgress
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: GetResumePositionQuery.ResumePosition) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    WatchProgressAdapter.toJson(writer, customScalarAdapters, value.fragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
