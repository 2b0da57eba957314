/*
 * Steps of the auth flow; the registration wall step carries a featured item.
 */
package app.auth.flow

sealed interface AuthStep {

    data object RegistrationStep : AuthStep

    data class RegWallStep(val featuredItem: FeaturedItem) : AuthStep

    data object AuthenticationStep : AuthStep
}
