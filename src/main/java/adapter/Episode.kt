package adapter

/**
 * The Episode branch of the ExtraItemParent fragment (SeriesTrackingAdapter): the episode's series and its tracking.
 */
data class Episode(
    val series: ExtraItemParent.TitleSummary?,
    val tracking: ExtraItemParent.TrackingOnly?,
)
