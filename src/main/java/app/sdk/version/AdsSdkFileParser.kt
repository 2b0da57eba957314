package app.sdk.version

class AdsSdkFileParser {
    /**
     * Parses the file version from a filename.
     *
     * Expected filename: starts with `ads-sdk-`, has five dot-separated parts and ends with `.js`
     *
     * @param fileName The name of the file to parse.
     * @return The parsed semantic version, or zero version if parsing fails.
     */
    fun parseFileVersion(fileName: String): SemanticVersion {
        if (!fileName.startsWith("ads-sdk-")) {
            return SemanticVersion.zero
        }

        // Example: "ads-sdk-1.2.3.min.js" splits into five parts, with the first being
        // "ads-sdk-1".
        val parts = fileName.split(".")

        if (parts.size != 5) {
            return SemanticVersion.zero
        }

        if (parts.last() != "js") {
            return SemanticVersion.zero
        }

        // Passes the whole file name, so the first x.y.z anywhere in it is used;
        // "ads-sdk-a.b.c.d.js" passes every check yet gives zero.
        return parseVersion(fileName)
    }

    companion object Companion
}
