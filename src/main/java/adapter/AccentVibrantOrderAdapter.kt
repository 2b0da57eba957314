/*
 * Serializes ColorTrackingModel.AccentVibrantOrderData in both directions for the pb.a_2 contract.
 * Keys are resolved by their position in FIELD_NAMES, so index 0 fills accentColor and index 1
 * fills vibrantColor whatever the input order. The output order is fixed by toJson.
 */
package adapter

object AccentVibrantOrderAdapter : pb.a_2<ColorTrackingModel.AccentVibrantOrderData> {
    /**
     * The positions in this list must match the when branches in fromJson. Reordering the list
     * would swap the two colors on read.
     */
    private val FIELD_NAMES: List<String> = listOf("accentColor", "vibrantColor")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
        ColorTrackingModel.AccentVibrantOrderData {
      var accentColor: String? = null
      var vibrantColor: String? = null
      while (true) {
        when (reader.b2(FIELD_NAMES)) {
          0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ColorTrackingModel.AccentVibrantOrderData(
        accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"),
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorTrackingModel.AccentVibrantOrderData
    ) {
      writer.G("accentColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
      writer.G("vibrantColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
  }
