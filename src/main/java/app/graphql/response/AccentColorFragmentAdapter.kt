/*
 * Reads and writes an AccentColorFragment. fromJson collects the two strings in a loop keyed by
 * RESPONSE_NAMES and requires both before building the object. toJson writes them back under the
 * same names and in the same order.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object AccentColorFragmentAdapter : pb.a_2<AccentColorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "vibrantColor",
    "darkVibrantColor"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AccentColorFragment {
    var vibrantColor: String? = null
    var darkVibrantColor: String? = null
    loop@while (true) {
      // A result of 0 stores vibrantColor and 1 stores darkVibrantColor. A repeated 0 or 1
      // overwrites the earlier value, and any other result ends the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> darkVibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The constructor takes non-null Strings, so this call cannot return normally while the value
    // is still null.
    if(vibrantColor == null) pb.f_2.a(reader, "vibrantColor")
    if(darkVibrantColor == null) pb.f_2.a(reader, "darkVibrantColor")
    return AccentColorFragment(vibrantColor, darkVibrantColor)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AccentColorFragment,
  ) {
        writer.G("vibrantColor")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
      
          writer.G("darkVibrantColor")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.darkVibrantColor)
      }
}
