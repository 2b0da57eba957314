/*
 * Describes a media track with a language, a role and a mutable selected flag. The role converts
 * to and from ExoPlayer role flag integers and to and from case-insensitive role names.
 */
package de.ixviren.player.core.models

data class Track(
    val id: String?, // identification of the track/group
    val language: String,
    val role: Role,
    var selected: Boolean,
    val label: String? = null,
) {
    enum class Role(val roleName: String) {
        MAIN("main"),
        ALTERNATE("alternate"),
        SUBTITLE("subtitle"),
        ENHANCED_AUDIO_INTELLIGIBILITY("enhanced-audio-intelligibility"),
        UNKNOWN("unknown");

        companion object {
            // ExoPlayer role flag values
            fun fromExoPlayerDefInt(roleFlags: Int) = when (roleFlags) {
                1 -> MAIN
                2 -> ALTERNATE
                128 -> SUBTITLE
                2048 -> ENHANCED_AUDIO_INTELLIGIBILITY
                else -> UNKNOWN
            }

            fun fromString(value: String?): Role {
                return when {
                    // Null, empty or unmatched names yield UNKNOWN; "Main" matches MAIN because
                    // case is ignored.
                    value.isNullOrEmpty() -> UNKNOWN
                    else -> entries.firstOrNull { it.roleName.equals(other = value, ignoreCase = true) } ?: UNKNOWN
                }
            }
        }

        // ExoPlayer role flag values
        fun toExoPlayerDefInt() = when (this) {
            // UNKNOWN maps to 0.
            MAIN -> 1
            ALTERNATE -> 2
            SUBTITLE -> 128
            ENHANCED_AUDIO_INTELLIGIBILITY -> 2048
            else -> 0
        }
    }
}
