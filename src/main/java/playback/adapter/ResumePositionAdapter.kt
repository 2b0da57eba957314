/*
 * Maps the GetResumePositionQuery data object to and from JSON. Its one resumePosition field is
 * delegated to ResumeDataAdapter, which is wrapped first with pb.b_2.c(…, true) and then with
 * pb.b_2.b.
 */
package playback.adapter

import apollo.api.a_2
import apollo.api.e0_2
import app.resume.GetResumePositionQuery

internal object ResumePositionAdapter : a_2<GetResumePositionQuery.Data> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GetResumePositionQuery.Data {
        var _resumePosition: GetResumePositionQuery.ResumePosition? = null
        while (true) {
            // Each match overwrites the previous value; if the field never matches, resumePosition
            // stays null.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _resumePosition = (pb.b_2.b(pb.b_2.c(ResumeDataAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetResumePositionQuery.Data(
            resumePosition = _resumePosition
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: GetResumePositionQuery.Data) {
        writer.G("resumePosition")
        (pb.b_2.b(pb.b_2.c(ResumeDataAdapter, true))).toJson(writer, customScalarAdapters, value.resumePosition)
    }

    private val RESPONSE_NAMES = listOf("resumePosition")
}
