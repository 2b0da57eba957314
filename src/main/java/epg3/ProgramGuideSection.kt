/*
 * Groups an optional header, channel timelines and an optional EmptySectionCell placeholder.
 */
package epg3

internal data class ProgramGuideSection(
    val header: EpgSectionHeader?,
    val entries: List<EpgChannelTimeline>,
    val emptySectionCell: EmptySectionCell?,
)
