package theme

/** Reads the colours of the rubik design tokens. */
object AdvertiserButton {
    /** A colour written as #RRGGBB or #AARRGGBB, or null when the text is no such colour. */
    fun parseColor(text: String?): Int? =
        text?.let { runCatching { android.graphics.Color.parseColor(it.trim()) }.getOrNull() }
}
