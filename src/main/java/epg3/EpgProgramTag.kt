package epg3

/**
 * Values passed to withTag on program cell texts for lookup.
 */
internal enum class EpgProgramTag {
    PROGRAM_TITLE,
    PROGRAM_TIME,
}
