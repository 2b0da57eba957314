package asset.model

/**
 * Supported streaming types.
 */
enum class StreamType {
    Vod,
    Live,
}
