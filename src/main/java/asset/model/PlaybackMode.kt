package asset.model

/**
 * The supported playback modes.
 */
enum class PlaybackMode(val value: String) {
    /**
     * Each value has its own spelling, so renaming a constant doesn't change its string.
     */
    Live("live"),

    LiveOnDemand("live-on-demand"),

    OnDemand("on-demand"),
}
