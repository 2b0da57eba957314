package app.pelvetec2

/** The tabs of a channel's details page, in the order ChannelPageMapper adds them. */
enum class PelvetecTab {
    HIGHLIGHTS_TAB,
    LIVE_EPG_TAB,
    ALL_ASSETS_TAB,
}
