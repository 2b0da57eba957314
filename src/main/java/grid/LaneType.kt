/*
 * Lane kinds. fromName matches names case-insensitively and falls back to StandardLane when
 * nothing matches.
 */
package grid

enum class LaneType {
    BookmarkLane,
    StandardLane,
    FeaturedLane,
    LandscapeLane,
    PlaylistLane;

    companion object {
        fun fromName(name: String): LaneType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: StandardLane
    }
}
