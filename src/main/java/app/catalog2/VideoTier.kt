/*
 * Lists video tiers; a Movie keeps a set of them as its markings.
 */
package app.catalog2

enum class VideoTier {
    HD,
    PLUS,
    ORIGINAL,
    PREVIEW,
    WITH_ADS,
}
