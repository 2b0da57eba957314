/*
 * Pairs a language code with its role, parsed leniently from a string.
 */
package app.teaser2

data class LanguageData(val language: String, val role: Role) {

    enum class Role(val roleName: String) {
        MAIN("main"),
        ALTERNATE("alternate"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Null or empty input gives UNKNOWN; otherwise matching ignores case, so "MAIN" yields
             * MAIN and "dub" yields UNKNOWN.
             */
            fun parse(roleName: String?): Role {
                if (roleName == null || roleName.isEmpty()) {
                    return UNKNOWN
                }

                return entries.firstOrNull { value ->
                    value.roleName.equals(roleName, ignoreCase = true)
                } ?: UNKNOWN
            }
        }
    }
}
