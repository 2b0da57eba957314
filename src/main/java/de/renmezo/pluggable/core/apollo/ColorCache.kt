package de.renmezo.pluggable.core.apollo

import app.catalog2.VibrantColor

internal object ColorCache {

    /**
     * Entries are never removed, so the map grows by one for each distinct non-blank string. It is
     * a plain HashMap with no locking.
     */
    private val colorCache: HashMap<String,Int> = hashMapOf()

    /** Parse the given [colorString] and return it as an Integer color
     * Returns `null` if the [colorString] is `null` or blank.
     */
    fun parseColor(colorString: String?): Int? {
        if (colorString.isNullOrBlank()) {
            return null
        }

        // Whatever parseOrDefault returns is stored, so later calls with the same string skip
        // parsing.
        return colorCache[colorString] ?: VibrantColor(colorString).value.also {
            colorCache[colorString] = it
        }
    }
}
