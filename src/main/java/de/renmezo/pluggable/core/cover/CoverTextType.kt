package de.renmezo.pluggable.core.cover

/** What a [CoverText] is on its cover: its title, subtitle, description, a tag or a label. */
enum class CoverTextType {
    TITLE,
    SUBTITLE,
    PARENT_ASSET_TITLE,
    DESCRIPTION,
    TAGLINE,
    INFO_TAG,
    LABEL,
    WATCH_NEXT_LABEL
}
