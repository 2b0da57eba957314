/*
 * Lists the reasons a nickname change can fail, and looks them up by name ignoring case.
 */
package app.session2

enum class NicknameError {
    ALREADY_TAKEN,
    CONTAINS_INVALID_CHARACTERS,
    TOO_SHORT,
    TOO_LONG,
    PROFANITY_CHECK_FAILED,
    TOO_MANY_NICKNAME_UPDATES,
    UNKNOWN;

    companion object {
        /**
         * Returns null for null or unmatched input; for example "too_short" matches TOO_SHORT.
         */
        fun fromName(value: String?): NicknameError? {
            return NicknameError.values().firstOrNull {
                it.name.equals(value, ignoreCase = true)
            }
        }
    }
}
