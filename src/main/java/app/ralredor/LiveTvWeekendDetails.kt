/*
 * Immutable poll content for the weekend sheet, keyed by the weekend config id.
 */
package app.ralredor

data class LiveTvWeekendDetails(
    val id: String,
    val headline: String,
    val subHeadline: String,
    val items: List<PollItem>,
    val multipleChoice: Boolean,
)
