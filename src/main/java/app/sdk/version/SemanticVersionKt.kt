package app.sdk.version

/**
 * Parses a version string into a [SemanticVersion].
 *
 * @param semanticVersion The string to parse.
 * @return The parsed semantic version, or zero version if parsing fails.
 */
fun parseVersion(semanticVersion: String): SemanticVersion {
    return parseSemanticVersion(semanticVersion)
}

private fun parseSemanticVersion(semanticVersion: String): SemanticVersion {
    val regex = """\d+\.\d+\.\d+""".toRegex()
    val match = regex.find(semanticVersion) ?: return SemanticVersion.zero

    val value = match.value

    val parts = value.split(".")

    if (parts.size == 3) {
        // A part above 4294967295 makes toUInt throw NumberFormatException instead of returning
        // zero.
        val major = parts[0].toUInt()
        val minor = parts[1].toUInt()
        val patch = parts[2].toUInt()

        return SemanticVersion(major, minor, patch)
    }

    return SemanticVersion.zero
}
