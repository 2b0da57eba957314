/*
 * Wraps a packed ARGB colour Int and can build one from a hex string. A null or unparsable string
 * falls back to a default value. Eight-digit strings carry alpha last, so they are reordered into
 * the ARGB layout that Android's Color uses.
 */
package app.catalog2

import android.graphics.Color

@JvmInline
value class VibrantColor(val value: Int) {

  constructor(colorString: String?, defaultValue: Int = 0xff8e8e8e.toInt()) : this(
    parseSafely(colorString, defaultValue)
  )

  companion object {
    private val defaultColor = VibrantColor(0xff8e8e8e.toInt())

    val default get() = defaultColor;

    /** Parses [value] as the constructor does; null or unparsable strings give the default colour. */
    fun parseOrDefault(value: String?): VibrantColor = VibrantColor(value)

    // Moves the low byte into alpha and shifts the other three bytes down, so 0x11223344 becomes
    // alpha 0x44, red 0x11, green 0x22, blue 0x33.
    private fun argbFromRgba(colorRGBA: Long): Int = Color.argb(
      /* alpha = */ colorRGBA.and(0x000000FF).toInt(),
      /* red= */ colorRGBA.and(0xFF000000).shr(24).toInt(),
      /* green= */ colorRGBA.and(0x00FF0000).shr(16).toInt(),
      /* blue= */ colorRGBA.and(0x0000FF00).shr(8).toInt()
    )

    // runCatching turns any exception, such as a wrong length or non-hex digits, into default.
    private fun parseSafely(colorString: String?, default: kotlin.Int): Int {
      return runCatching {
        colorString?.let {
          val color = parseHexString(it)

          if (it.isArgbString()) {
            argbFromRgba(color.toLong())
          } else {
            color
          }
        } ?: default
      }.getOrDefault(default)
    }

    // "#RRGGBBAA" strings carry their alpha last and need reordering
    private fun String.isArgbString() = length > 7

    private fun parseHexString(colorString: String) : Int {
      if (colorString[0] != '#') {
        throw IllegalArgumentException("Unknown color: $colorString")
      }
      // Reading the digits as a Long means eight hex digits cannot overflow before the length
      // check.
      var color = colorString.substring(1).toLong(16)
      when (colorString.length) {
        // "#RRGGBB" is made fully opaque
        7 -> color = 0xFF000000 or color
        9 -> {}
        else -> throw IllegalArgumentException("Unknown color: $colorString")
      }
      return color.toInt()
    }
  }
}
