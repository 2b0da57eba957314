package ads4

/** The ad session that the ad SDK runs for one content, known by the content's id. */
data class AdSession(val contentId: String)
