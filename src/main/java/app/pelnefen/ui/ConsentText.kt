package app.pelnefen.ui

/**
 * Consent content for the presented consent screen.
 */
interface ConsentText {
    /**
     * Title of the consent screen.
     */
    val title: String

    /**
     * Description text of the consent screen.
     */
    val description: String
}
