package app.auth.flow

/**
 * Sealed, so a when over steps must handle all three.
 */
sealed interface AuthStep {

    data object Registration : AuthStep

    data class RegWall(val featuredItem: FeaturedItem) : AuthStep

    data object Authentication : AuthStep
}
