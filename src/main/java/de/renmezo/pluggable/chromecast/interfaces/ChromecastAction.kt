/*
 * Defines the closed set of commands for a Chromecast session, so a handler can match them
 * exhaustively in a when expression. Only StartPlayback implements Parcelable, which lets it
 * travel in Android bundles and intents. The objects are parameterless controls, and the other
 * data classes each carry one change or state report.
 */
package de.renmezo.pluggable.chromecast.interfaces

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.data.VasId
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

sealed class ChromecastAction {
    /**
     * Parcelize generates the Parcelable code from the constructor properties, so each property
     * type, including VasId, AgeRating and ContentType, must be one Parcelize can write. The
     * defaults let callers omit optional fields: positionMs defaults to 0 and language to "de".
     */
    @Parcelize
    data class StartPlayback(
        val vasId: VasId,
        val brand: String,
        val genres: List<String>?,
        val tvShowId: String? = null,
        val duration: Long? = null,
        val userToken: String? = null,
        val positionMs: Long = 0,
        val ppid: String,
        val npa: Boolean,
        val advertisingId: String?,
        val adConfigUrl: String? = null,
        val shouldSkipPreroll: Boolean = false,
        val title: String,
        val subTitle: String? = null,
        val logo: String? = null,
        val vibrantColor: String,
        val backgroundImage: String,
        val brandLogoUrl: String? = null,
        val channelId: String? = null,
        val sessionId: String? = null,
        val userId: String,
        val quality: String? = null,
        val language: String? = "de",
        val atmos: Boolean? = null,
        val disableAds: Boolean = false,
        val disableAdCooldown: Boolean = false,
        val dorteDex: Int? = null,
        val ageRating: AgeRating? = null,
        val shouldSkipEntitlementsCheck: Boolean = false,
        val isTrailer: Boolean = false,
        val contentType: ContentType,
        val assetId: String? = null,
        val parentAssetId: String? = null
    ) : ChromecastAction(), Parcelable
    object Stop : ChromecastAction()
    object Close : ChromecastAction()
    object Pause : ChromecastAction()
    object Resume : ChromecastAction()
    object Disconnect : ChromecastAction()
    data class SendInfoMessage(
        val title: String,
        val message: String
    ) : ChromecastAction()
    data class NotifyLocalAdPlaybackState(val isPlayingAdLocally: Boolean) : ChromecastAction()
    data class NotifyLiveProgress(val progress: Int) : ChromecastAction()
    data class NotifyNavigation(
        val isLiveScreenDisplayed: Boolean,
        val isAccountAreaDisplayed: Boolean,
        val isLoginOrRegistrationScreenDisplayed: Boolean) : ChromecastAction()

    /**
     * position is read in timeUnit, so a receiver can convert it with timeUnit.toMillis(position);
     * for example, SeekTo(90, TimeUnit.SECONDS) gives 90000 ms.
     */
    data class SeekTo(val position: Long, val timeUnit: TimeUnit) : ChromecastAction()
    /**
     * The track is nullable, so handlers of this action and of ChangeSubtitleTrack must accept a
     * null selection.
     */
    data class ChangeAudioTrack(val selectedAudioTrack : TrackOptions.Track?) : ChromecastAction()
    data class ChangeSubtitleTrack(val selectedSubtitleTrack : TrackOptions.Track?) : ChromecastAction()
}
