/*
 * Maps string ids to icon constants. fromId scans entries for an exact, case-sensitive match and
 * throws IllegalArgumentException for an unknown id.
 */
package config.model

enum class Icon2(val id: String) {
    ACCOUNT("account"),
    PAPER_PLANE("paperplane"),
    ERROR("error"),
    CONFETTI("confetti"),
    ;

    companion object {
        fun fromId(iconId: String): Icon2 {
            return entries.firstOrNull { it.id == iconId }
                ?: throw IllegalArgumentException("Invalid argument '$iconId'. Cannot convert to Icon enum.")
        }
    }
}
