/*
 * Reads and writes ColorTrackingModel.AccentVibrantData, which has two string fields, through the
 * pb.a_2 contract. fromJson matches keys against FIELD_NAMES inside a loop, so the two fields can
 * arrive in either order. toJson always writes accentColor first, then vibrantColor.
 */
package adapter

object AccentVibrantAdapter : pb.a_2<ColorTrackingModel.AccentVibrantData> {
    private val FIELD_NAMES: List<String> = listOf("accentColor", "vibrantColor")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ColorTrackingModel.AccentVibrantData {
      var accentColor: String? = null
      var vibrantColor: String? = null
      while (true) {
        // The result is a position in FIELD_NAMES, where 0 fills accentColor and 1 fills
        // vibrantColor. Any other result ends the loop, and a repeated key overwrites the value
        // stored before it.
        when (reader.b2(FIELD_NAMES)) {
          0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ColorTrackingModel.AccentVibrantData(
        accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"),
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorTrackingModel.AccentVibrantData
    ) {
      writer.G("accentColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
      writer.G("vibrantColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
  }
