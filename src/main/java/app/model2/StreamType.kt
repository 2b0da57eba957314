package app.model2

/**
 * VOD = video on demand
 * LIVE = live stream
 */
enum class StreamType {
    /**
     * Ordinals follow declaration order, so VOD is 0 and LIVE is 1.
     */
    VOD,
    LIVE
}
