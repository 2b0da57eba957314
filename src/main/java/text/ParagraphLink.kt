package text

/**
 * A link inside a paragraph of text, by the URL or tag it carries.
 */
data class ParagraphLink(val url: String)
