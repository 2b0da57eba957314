/*
 * Declares a sealed, closed set of interaction values, so a when over them can be exhaustive.
 * Cases without data are data objects, while cases with data are data classes compared field by
 * field.
 */
package de.ixviren.player.core.models

import android.support.v4.media.session.MediaSessionCompat

sealed interface PlayerInteraction {

    data object RequestExitFullscreen : PlayerInteraction
    data object RequestEnterFullscreen : PlayerInteraction

    data object RequestEnterPictureInPicture : PlayerInteraction
    data object RequestExitPictureInPicture : PlayerInteraction

    data class OpenAdUrl(val url: String) : PlayerInteraction

    data object ShowLoginScreen : PlayerInteraction
    data object ShowRegistrationScreen : PlayerInteraction
    data object ShowAlsalorScreen : PlayerInteraction
    data object ShowRegWall : PlayerInteraction
    data object ShowHelpScreen : PlayerInteraction
    data object SetOrientation : PlayerInteraction

    /**
     * Only assetId and agofCode are required. The other fields default to null, so two events are
     * equal only when all five values match.
     */
    data class TrackScreenViewedEvent constructor(
        val assetId: String,
        val agofCode: String,
        val assetTitle: String? = null,
        val tvShowId: String? = null,
        val tvShowTitle: String? = null
    ) : PlayerInteraction

    /**
     * Carries a media session token, which a MediaControllerCompat can be built from.
     */
    data class SetMediaController(val sessionToken: MediaSessionCompat.Token) : PlayerInteraction

    data object LiveTvStopped : PlayerInteraction

    data object PlaybackStarted : PlayerInteraction

    data object PreparingToPlay : PlayerInteraction

    data object ClosePlayer : PlayerInteraction

    data object OpenPinSettings : PlayerInteraction
    data object PinSetup : PlayerInteraction
    /**
     * With both defaults, ShowPinEntry() equals ShowPinEntry(false, null).
     */
    data class ShowPinEntry(val error: Boolean = false, val dialogSubtitle: String? = null) : PlayerInteraction


}
