/*
 * Parses the first dotted three-number run in a string into a version, or zero when none exists.
 */
package app.util

fun String.parseSemVer(): SemVer = findSemVer(this)

private fun findSemVer(input: String): SemVer {
    val match = _semverRegex.find(input)?.value ?: return SemVer.zero
    val parts = match.split(".")
    return when (parts.size) {
        // A part beyond the UInt range makes toUInt throw.
        3 -> SemVer(
            major = parts[0].toUInt(),
            minor = parts[1].toUInt(),
            patch = parts[2].toUInt(),
        )

        else -> SemVer.zero
    }
}

private val _semverRegex = Regex("\\d+\\.\\d+\\.\\d+") // "123.4.56" or "random-text-123.4.56-asdf-asdf-42"
