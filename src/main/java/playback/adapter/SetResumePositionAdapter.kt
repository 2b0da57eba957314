/*
 * Turns the mutation's top-level data object into SetResumePositionMutation.Data and back. The
 * setResumePosition field is handled by SetResumeDataAdapter inside the same pb.b_2.c and pb.b_2.b
 * wrappers.
 */
package playback.adapter

import apollo.api.a_2
import apollo.api.e0_2
import app.resume.SetResumePositionMutation

internal object SetResumePositionAdapter : a_2<SetResumePositionMutation.Data> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): SetResumePositionMutation.Data {
    var _setResumePosition: SetResumePositionMutation.SetResumePosition? = null
    while (true) {
      // Repeated matches keep the last value read; with no match, setResumePosition is left null.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _setResumePosition = (pb.b_2.b(pb.b_2.c(SetResumeDataAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetResumePositionMutation.Data(
      setResumePosition = _setResumePosition
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: SetResumePositionMutation.Data) {
    writer.G("setResumePosition")
    (pb.b_2.b(pb.b_2.c(SetResumeDataAdapter, true))).toJson(writer, customScalarAdapters, value.setResumePosition)
  }

  private val RESPONSE_NAMES = listOf("setResumePosition")
}
