package playback.source

/**
 * value is the lowercase string form of each type.
 */
enum class ResourceType(val value: String) {
    Asset("asset"),
    Live("live")
}
