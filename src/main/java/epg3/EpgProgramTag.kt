package epg3

/**
 * Values passed to withTag on program cell texts, and on a row's current and upcoming cells, for lookup.
 */
internal enum class EpgProgramTag {
    PROGRAM_TITLE,
    PROGRAM_TIME,
    CURRENT_PROGRAM_CELL,
    UPCOMING_PROGRAM_CELL,
}
