/*
 * Models player-related actions as one sealed hierarchy, so a when over PlayerAction can cover
 * every case without an else branch. Variants without data are singleton objects, compared by
 * identity; variants with data are data classes, compared field by field. Only StartPlayback is
 * Parcelable.
 */
package chromecast2

import android.os.Parcelable
import app.teaser2.LanguageData
import app.teaser2.VasId
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.ContentType
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

sealed class PlayerAction {
    /**
     * A null selection is allowed here and in ChangeSubtitleTrack.
     */
    data class ChangeAudioTrack(val selectedAudioTrack: LanguageData?) : PlayerAction()
    data class ChangeSubtitleTrack(val selectedSubtitleTrack: LanguageData?) : PlayerAction()
    object Pause : PlayerAction()
    data class NotifyLiveProgress(val progress: Int) : PlayerAction()
    data class NotifyLocalAdPlaybackState(val isPlayingAdLocally: Boolean) : PlayerAction()
    data class NotifyNavigation(
        val isLiveScreenDisplayed: Boolean,
        val isAccountAreaDisplayed: Boolean,
        val isLoginOrRegistrationScreenDisplayed: Boolean,
    ) : PlayerAction()
    object Resume : PlayerAction()
    /**
     * The unit travels with the position, so receivers must convert; SeekTo(90, TimeUnit.SECONDS)
     * and SeekTo(90000, TimeUnit.MILLISECONDS) mean the same instant yet are not equal.
     */
    data class SeekTo(val position: Long, val timeUnit: TimeUnit) : PlayerAction()
    data class SendInfoMessage(val title: String, val message: String) : PlayerAction()
    object ClosePlayer : PlayerAction()
    /**
     * Parcelize generates the Parcel code, so every property type, including VasId, AgeRating and
     * ContentType, must be one it can write. positionMs is always in milliseconds and defaults to
     * 0; language is "de" unless a value, even null, is passed.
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
        val parentAssetId: String? = null,
    ) : PlayerAction(), Parcelable
    object ReturnToLive : PlayerAction()
    object ExitPlayer : PlayerAction()
}
