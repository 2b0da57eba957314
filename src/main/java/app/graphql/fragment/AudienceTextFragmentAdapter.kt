/*
 * Converts AudienceTextFragment to and from JSON, handing display text to DisplayTextAdapter and
 * the audience value to EnumValueSevenAdapter. fromJson collects both fields in a loop before
 * checking that each was set, and toJson writes displayText first, then audience.
 */
package app.graphql.fragment

import app.adapters.EnumValueSevenAdapter
import app.graphql.TrialEligibilityAudience
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AudienceTextFragmentAdapter : a_2<AudienceTextFragment> {
  private val RESPONSE_NAMES = listOf("displayText", "audience")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      AudienceTextFragment {
    var displayText: AudienceTextFragment.DisplayText? = null
    var audience: TrialEligibilityAudience? = null

    loop@ while (true) {
      // Branch numbers match positions in RESPONSE_NAMES, so 0 fills displayText and 1 fills
      // audience; any other result ends the loop and leaves unseen fields null.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> displayText =
            b_2.c(DisplayTextAdapter, true).fromJson(reader, customScalarAdapters)
        1 -> {
          audience = EnumValueSevenAdapter.fromJson(reader, customScalarAdapters)

        }
        else -> break@loop
      }
    }
    // The constructor takes non-null values, so the return compiles only because this call cannot
    // come back normally when a field is missing.
    if (displayText == null) {
      pb.f_2.a(reader, "displayText")
    }
    if (audience == null) {
      pb.f_2.a(reader, "audience")
    }
    return AudienceTextFragment(
      displayText = displayText,
      audience = audience,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: AudienceTextFragment
  ) {
    writer.G("displayText")
    b_2.c(DisplayTextAdapter, true).toJson(writer, customScalarAdapters, value.displayText)
    writer.G("audience")
    EnumValueSevenAdapter.toJson(writer, customScalarAdapters, value.audience)
  }
}
