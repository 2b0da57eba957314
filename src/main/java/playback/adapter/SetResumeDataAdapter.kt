/*
 * Handles the SetResumePosition object of the mutation response, whose JSON carries __typename
 * alongside WatchProgressAdapter's fragment fields. fromJson takes __typename through b2 matching
 * and then gives the same reader to WatchProgressAdapter. toJson writes __typename ahead of the
 * fragment.
 */
package playback.adapter

import app.graphql.response.WatchProgressAdapter
import apollo.api.a_2
import apollo.api.e0_2
import app.resume.SetResumePositionMutation

internal object SetResumeDataAdapter : a_2<SetResumePositionMutation.SetResumePosition> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): SetResumePositionMutation.SetResumePosition {
    var __typename: String? = null
    loop@ while (true) {
      // Only a result of 0 stores a value; anything else from b2 stops the scan.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    val watchProgress = WatchProgressAdapter.fromJson(reader, customScalarAdapters)
    return SetResumePositionMutation.SetResumePosition(
      __typename = __typename ?: pb.f_2.a(reader, "__typename"),
      fragment = watchProgress
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: SetResumePositionMutation.SetResumePosition) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    WatchProgressAdapter.toJson(writer, customScalarAdapters, value.fragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
