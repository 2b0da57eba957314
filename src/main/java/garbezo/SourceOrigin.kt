package garbezo

/** Who caused a player change (volume, mute, subtitles): the app's API or the user. */
enum class SourceOrigin(val value: String) {
    API("api"),
    USER("user"),
}
