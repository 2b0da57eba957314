package adapter

/**
 * The ClipItemParent fragment (MediaItemAdapter): __typename and the one branch of the parent's type that
 * matched (Episode, Season, Series, Movie, Compilation, SportsCompetition, SportsMatch in this order); the
 * nested models are what the adapters of package adapter read and write back, required fields non-null.
 */
data class MediaItemEpisode(
    val typename: String,
    val seriesTracking: Branding.SeriesTracking?,
    val contentAvailability: Branding.Series?,
    val compilationTypeHolder: ContentData.Series?,
    val compilationItem: Branding.TitleItem?,
    val compilation: CompilationData.Compilation2?,
    val errorReporter: ContentData.TitleSummary?,
    val playbackConfiguration: ContentItem?,
) {
    data class Colors(val url: String, val vibrantColor: String, val accentColor: String)
    data class GenreList(val name: String)
    data class LogoColors(val url: String, val vibrantColor: String, val accentColor: String)
    data class TitleName(val name: String)
    data class UrlOnly(val url: String)
}
