package live.discovery.ui

/** The info of the live channel playing on the live page was tapped: it opens live TV. */
data object InfoAction : ScreenEvent
