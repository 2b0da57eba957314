/*
 * Converts a CompilationFragment.Image to and from a one-key JSON object holding vibrantColor,
 * which fromJson checks after its read loop.
 */
package adapter

object VibrantColorAdapter : pb.a_2<CompilationFragment.Image> {

  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: pb.e0_2
  ): CompilationFragment.Image {
    var vibrantColor: String? = null
    loop@ while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
    return CompilationFragment.Image(
      vibrantColor = vibrantColor
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CompilationFragment.Image) {
    writer.G("vibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }

  /**
   * Declared below the methods yet still ready for them, since an object's properties are
   * initialised when the object is first used.
   */
  private val FIELD_NAMES = listOf(
    "vibrantColor"
  )
}
