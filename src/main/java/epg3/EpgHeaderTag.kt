/*
 * Tags that EpgSectionHeader applies to its title and action texts.
 */
package epg3

internal enum class EpgHeaderTag {
    EPG_HEADER_TITLE,
    EPG_HEADER_BUTTON,
}
