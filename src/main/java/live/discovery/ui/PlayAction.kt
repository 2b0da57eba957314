package live.discovery.ui

/** The live discovery player's retry was tapped: the channel's content is loaded again and played. */
data object PlayAction : ScreenEvent
