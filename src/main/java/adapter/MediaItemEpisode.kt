package adapter

/**
 * The response models that the adapters of package adapter read into MediaItemEpisode.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class MediaItemEpisode {
    data class Colors(val url: String, val vibrantColor: String, val accentColor: String)
    data class GenreList(val name: String)
    data class LogoColors(val url: String, val vibrantColor: String, val accentColor: String)
    data class TitleName(val name: String)
    data class UrlOnly(val url: String)
}
