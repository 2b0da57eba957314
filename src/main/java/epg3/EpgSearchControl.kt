/*
 * Names the four search-area controls: text field, icon, channel and timeline filters.
 */
package epg3

enum class EpgSearchControl {
    SEARCH_TEXT_FIELD,
    SEARCH_ICON,
    CHANNEL_FILTER,
    TIMELINE_FILTER
}
