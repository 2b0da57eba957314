package adapter

/**
 * The response models that the adapters of package adapter read into Branding.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class Branding {
    data class AccentColor(val accentColor: String)
    data class Banner(val url: String)
    data class Colors(val accentColor: String, val vibrantColor: String)
    data class Hero(val url: String)
    data class ImageUrl(val url: String)
    data class Name(val name: String)
    data class PosterUrl(val url: String)
    data class ProfileImage(val url: String)
    data class Title2(val name: String)
    data class UrlOnly(val url: String)
    data class UrlWrapper(val url: String)
    data class VibrantColor(val vibrantColor: String)
}
