package app.tracking

/**
 * Makes a screen or list name fit for tracking: surrounding blanks are dropped and each run of
 * whitespace inside becomes one space, so "  Movie \n Detail " is sent as "Movie Detail".
 */
object TrackingNameSanitizer {
    private val whitespace = Regex("\\s+")

    fun sanitize(name: String): String = name.trim().replace(whitespace, " ")
}
