/*
 * Holds one immutable snapshot of a cast session. It covers connection, session and playback
 * status, media metadata, position, duration and language choice. Flags record which sender
 * screens are showing and whether an ad is playing on the sender or the receiver.
 */
package chromecast2

import app.teaser2.VasId
import org.json.JSONObject as JsonBuilder2

/**
 * Every field has a default, so ChromecastState() is the starting state. Updates go through copy,
 * which is shallow, so copies share the same trackerState JSONObject. isWebReceiver is nullable,
 * so it can stay unset rather than false.
 */
data class ChromecastState(
    val vasId: VasId? = null,
    val connectionState: ConnectionState = ConnectionState.InitialState,
    val playbackState: ChromecastStatus = ChromecastStatus.Finished,
    val sessionState: ChromecastSessionState = ChromecastSessionState.Suspended,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val brandLogoUrl: String? = null,
    val currentLanguagesState: ChromecastLanguagesState? = null,
    val friendlyDeviceName: String? = null,
    val position: Long = 0L,
    val liveProgress: Int = 0,
    val duration: Long = 0L,
    val videoLifecycleId: String? = null,
    val trackerState: JsonBuilder2? = null,
    val pendingRequest: VasId? = null,
    val isLiveScreenDisplayed: Boolean = false,
    val isAccountAreaDisplayed: Boolean = false,
    val isLoginOrRegistrationScreenDisplayed: Boolean = false,
    val isPlayingAdOnSender: Boolean = false,
    val isPlayingAdOnReceiver: Boolean = false,
    val isOdcChannel: Boolean = false,
    val vibrantColor: String? = null,
    val isMute: Boolean = false,
    val channelId: String? = null,
    val isWebReceiver: Boolean? = null
)
