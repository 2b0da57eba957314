/*
 * Writes a SetResumePositionMutation's assetId and then its position as named fields, each name
 * before its value. The two values go through separate pb.b_2 adapters.
 */
package playback.adapter

import apollo.api.e0_2
import app.resume.SetResumePositionMutation

internal object AssetPositionWriter {
  fun write(
    writer: tb.g_2,
    value: SetResumePositionMutation,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {

      writer.G("assetId")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.assetId)

      writer.G("position")
      pb.b_2.b.toJson(writer, customScalarAdapters, value.position)

  }
}
