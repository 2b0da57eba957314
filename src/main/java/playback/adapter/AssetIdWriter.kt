/*
 * Writes a GetResumePositionQuery's assetId to the writer as an "assetId" name followed by its
 * value.
 */
package playback.adapter

import apollo.api.e0_2
import app.resume.GetResumePositionQuery

internal object AssetIdWriter {
  fun write(
    writer: tb.g_2,
    value: GetResumePositionQuery,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
      writer.G("assetId")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.assetId)
  }
}
