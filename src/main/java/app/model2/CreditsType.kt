/*
 * Lists the credit segment kinds; fromName matches names exactly and returns null when none match.
 */
package app.model2

enum class CreditsType {
    OPENING_CREDITS,
    CLOSING_CREDITS;

    companion object {
        fun fromName(type: String): CreditsType? = values().find { it.name == type }
    }
}
