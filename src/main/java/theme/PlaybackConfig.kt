package theme

/** The sizes of a rubik section. */
enum class PlaybackConfig {
    SM,
    MD,
    LG,
}
