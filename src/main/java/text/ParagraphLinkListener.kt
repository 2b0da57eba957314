package text

/**
 * Told when the user taps a link inside a paragraph.
 */
fun interface ParagraphLinkListener {
    fun onLinkClick(link: ParagraphLink)
}
