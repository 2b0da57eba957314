package graphics

/**
 * Packs colour channels into one value.
 */
object ColorCodec {
    /** An avatar's colour (ARGB) as a Compose colour. */
    fun parse(color: Int): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(color)

    /** An opaque colour from its 0..255 red, green and blue channels, packed as ARGB. */
    fun color(red: Int, green: Int, blue: Int): Long =
        (0xFFL shl 24) or ((red and 0xFF).toLong() shl 16) or ((green and 0xFF).toLong() shl 8) or (blue and 0xFF).toLong()
}
