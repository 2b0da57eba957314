package live.discovery.ui

/** The live page was shown to the user (tracked as the live TV overview's screen view). */
data object OverviewViewed : ScreenEvent
