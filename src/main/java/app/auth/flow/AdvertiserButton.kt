package app.auth.flow

/**
 * Events of the authentication controller (app.auth.AuthenticationViewModel) to its screen
 * (app.auth.AuthenticationLayoutImpl).
 */
sealed interface AdvertiserButton {

    /**
     * The flow has ended with [value]; the screen hands it to its onResult callback.
     */
    data class LanreVanListener(val value: FlowResult) : AdvertiserButton
}
