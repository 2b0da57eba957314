/*
 * Parses a version string into numeric parts and a suffix, keeping the original text.
 */
package app.teaser2

import java.util.Locale

data class PlayerVersion private constructor(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val suffix: String,
    val version: String
) {

    companion object {

        /**
         * For example, "2.10.3-RC1" gives 2, 10, 3 and suffix "rc1", while "2.10.3" gives suffix
         * "release".
         */
        fun parse(version: String): PlayerVersion {
            val regex = Regex(
                pattern = "(\\d+)\\.(\\d+)\\.(\\d+)-?([a-z0-9]+)?",
                option = RegexOption.IGNORE_CASE
            )

            // matchEntire needs the whole string to match, so "v2.10.3" or "2.10" throws
            // IllegalArgumentException.
            val groups = regex.matchEntire(version)?.groupValues ?: throw IllegalArgumentException("Invalid version string `$version`")

            // Digit groups too large for Int make toInt throw NumberFormatException.
            return PlayerVersion(
                major = groups[1].toInt(),
                minor = groups[2].toInt(),
                patch = groups[3].toInt(),
                suffix = groups[4].takeIf { it.isNotBlank() }?.lowercase(Locale.getDefault())
                    ?: "release",
                version = version
            )
        }

    }

}
