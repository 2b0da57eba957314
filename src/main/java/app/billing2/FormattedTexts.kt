/*
 * Maps each text format to a string; only markdown and plain text have getters, each null when
 * that format is missing.
 */
package app.billing2

data class FormattedTexts(
    private val texts: Map<TextFormat, String>
) {
    val markdown: String?
        get() = texts[TextFormat.MARKDOWN]

    val plainText: String?
        get() = texts[TextFormat.PLAIN_TEXT]

    enum class TextFormat {
        HTML,
        PLAIN_TEXT,
        MARKDOWN
    }
}
