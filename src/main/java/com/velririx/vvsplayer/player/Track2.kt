/*
 * Describes one selectable audio or subtitle track by its language, role and two flags. Role
 * converts in both directions between enum constants, their lowercase names and integer flag
 * values. equals and hashCode cover all four fields, including the mutable isSelected. Toggling
 * isSelected therefore changes a track's hash, so a track stored in a hash-based collection can no
 * longer be found there after the change.
 */
package com.velririx.vvsplayer.player

class Track2(
    val language: String,
    val role: Role,
    var isSelected: Boolean,
    val isSubtitleOff: Boolean = false,
) {
    /**
     * roleName holds the lowercase, hyphenated form that fromRoleName matches case-insensitively.
     */
    enum class Role(val roleName: String) {
        MAIN("main"),
        ALTERNATE("alternate"),
        ENHANCED_AUDIO_INTELLIGIBILITY("enhanced-audio-intelligibility"),
        UNKNOWN("unknown"),
        ;

        // Role flag bit values as used by the player's track formats.
        val flag: Int
            get() =
                when (this) {
                    // flag and fromFlag round-trip for MAIN, ALTERNATE and
                    // ENHANCED_AUDIO_INTELLIGIBILITY, while UNKNOWN maps to 0.
                    MAIN -> 1
                    ALTERNATE -> 2
                    UNKNOWN -> 0
                    ENHANCED_AUDIO_INTELLIGIBILITY -> 2048
                }

        companion object {
            fun fromFlag(flag: Int) =
                when (flag) {
                    1 -> MAIN
                    2 -> ALTERNATE
                    2048 -> ENHANCED_AUDIO_INTELLIGIBILITY
                    else -> UNKNOWN
                }

            fun fromRoleName(value: String?): Role {
                // Null and "" give UNKNOWN without a search. Otherwise "Main" matches MAIN, and
                // any unmatched name also yields UNKNOWN.
                if (value.isNullOrEmpty()) {
                    return UNKNOWN
                }

                return entries.firstOrNull { role ->
                    role.roleName.equals(value, ignoreCase = true)
                } ?: UNKNOWN
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Track2) return false

        if (language != other.language) return false
        // An identity check is enough here, since each enum constant exists as a single instance.
        if (role !== other.role) return false
        if (isSelected != other.isSelected) return false
        if (isSubtitleOff != other.isSubtitleOff) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal tracks produce equal hashes.
        var result = language.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isSubtitleOff.hashCode()
        return result
    }

    override fun toString(): String =
        "Track(language=$language, role=$role, selected=$isSelected, isSubtitleOff=$isSubtitleOff)"
}
