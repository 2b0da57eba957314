package feedback2

/**
 * The id of a design theme; the default one is used where a voting names none.
 */
data class Theme(val value: String) {
    companion object {
        private val DEFAULT_THEME = Theme("default")

        fun defaultTheme(): Theme = DEFAULT_THEME
    }
}
