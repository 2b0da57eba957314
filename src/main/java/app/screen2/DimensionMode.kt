/*
 * Two ways to show dimensions; resolveMode picks LikeDislike only for exactly two dimensions that
 * both have icons.
 */
package app.screen2

enum class DimensionMode {
    LikeDislike,

    List,
}
