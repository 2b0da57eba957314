/*
 * Parses stream quality text case-insensitively into SD or HD; null or any other text gives null.
 */
package de.renmezo.pluggable.core.apollo

enum class StreamQuality {
    SD,
    HD,
    ;

    companion object {
        fun fromString(value: String?): StreamQuality? =
            when (value?.lowercase()) {
                "sd" -> SD
                "hd" -> HD
                else -> null
            }
    }
}
