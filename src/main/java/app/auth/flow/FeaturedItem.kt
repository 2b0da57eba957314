/*
 * Kinds of featured item that a registration wall step can carry.
 */
package app.auth.flow

enum class FeaturedItem {
    BOOKMARK,
    ON_DEMAND,
    LIVE
}
