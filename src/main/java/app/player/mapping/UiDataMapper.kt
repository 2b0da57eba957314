/*
 * Combines the native player state and the JS UI state into one UiData snapshot for the player UI.
 * The class is itself a suspend function of both states, and invoke passes them to buildUiData.
 * That method picks the current item from each playlist and prefers native titles over JS titles.
 * It also derives position and remaining time from the JS timing fields, reads the device volume,
 * and asks resolvedPlayNextData whether a play-next button applies. Titles, time strings,
 * play-next data and volume all come from injected functions.
 */
package app.player.mapping

import app.util.parseColor
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayNextButtonData
import de.ixviren.player.core.models.Title
import de.ixviren.player.core.models.TitlesData
import de.ixviren.player.core.models.UiData
import de.ixviren.player.core.models.js.JsContentResource

private typealias JsTitlesProvider      = (JsContentResource) -> TitlesData
private typealias NativeTitlesProvider  = (ContentResource)   -> TitlesData
private typealias TimeFormatter         = (Float) -> String
private typealias PlayNextProvider      = (ContentType) -> PlayNextButtonData
private typealias VolumeProvider        = suspend () -> Int

class UiDataMapper(
    private val jsTitlesProvider: JsTitlesProvider,
    private val nativeTitlesProvider: NativeTitlesProvider,
    private val timeFormatter: TimeFormatter,
    private val playNextButtonDataProvider: PlayNextProvider,
    private val deviceVolumeProvider: VolumeProvider
) : suspend (NativePlayerState, JsUiState) -> UiData {

    override suspend fun invoke(
        nativePlayerState: NativePlayerState,
        jsUiState: JsUiState
    ): UiData = buildUiData(nativePlayerState, jsUiState)

    // -------- helpers --------

    private fun JsUiState.resolvedPlayNextData(): PlayNextButtonData {
        // The type is null when the index is null or out of range, and that leads to the -1 button
        // value.
        val type: ContentType? = playlistIndex
            ?.let { idx -> playlist.getOrNull(idx) }
            ?.contentType

        val supportsEpisodes = type == ContentType.Series ||
                type == ContentType.Compilation ||
                type == ContentType.ShortForm

        // -1 marks the case with no play-next data. Example: a Series playlist of 3 entries at
        // index 1 gets provider data, while index 2 is the last entry and gets -1.
        return if (!supportsEpisodes || type == null) PlayNextButtonData(-1)
        else playlistIndex
            ?.let { idx ->
                // Only offered while a further playlist entry follows
                if (idx >= 0 && idx < playlist.size - 1) playNextButtonDataProvider(type)
                else PlayNextButtonData(-1)
            }
            ?: PlayNextButtonData(-1)
    }

    /** Primär NativePlayerState.playlist[idx]; Fallback: JS-Playlist */
    private suspend fun buildUiData(
        nativePlayerState: NativePlayerState,
        jsUiState: JsUiState
    ): UiData {
        val jsCurrent: JsContentResource? =
            jsUiState.playlistIndex?.let { idx -> jsUiState.playlist.getOrNull(idx) }

        val nativeCurrent: ContentResource? =
            nativePlayerState.playlistIndex?.let { idx -> nativePlayerState.playlist.getOrNull(idx) }

        // The native title wins even when JS also has an item. With neither item, the result is an
        // empty text title.
        val titlesData: TitlesData =
            nativeCurrent?.let(nativeTitlesProvider)
                ?: jsCurrent?.let(jsTitlesProvider)
                ?: TitlesData.CommonTitle(Title.TextTitle(""))

        // Timing-Felder aus JS
        val positionInSeconds = jsUiState.positionInSeconds?.takeIf { it >= 0f } ?: 0f
        // Null or negative values count as missing. Example: remaining null, duration 100 and
        // position 30 give 70, while duration 20 and position 30 give -10, which is clamped to 0.
        val remaining: Float  =
            (jsUiState.remainingTimeInSeconds?.takeIf { it >= 0f })
                ?: run {
                    val remById  = jsUiState.durationInSeconds?.takeIf { it >= 0f }?.minus(positionInSeconds)
                    (remById ?: 0f).takeIf { it >= 0f } ?: 0f
                }

        // The volume is read on every call. Zero or below counts as system mute, which also forces
        // the muted flag to true.
        val isSystemMutedExact = deviceVolumeProvider() <= 0
        val playNextData       = jsUiState.resolvedPlayNextData()

        // The arguments are positional, so their order must match UiData's constructor.
        return UiData(
            titlesData,
            playNextData,
            positionInSeconds,
            jsUiState.durationInSeconds?.takeIf { it >= 0f } ?: 0f,
            timeFormatter(positionInSeconds),
            timeFormatter(remaining),
            jsCurrent?.vibrantColor.parseColor(),
            jsUiState.tracksSelection?.mustShowButton == true,
            nativePlayerState.isMuted || isSystemMutedExact,
            isSystemMutedExact,
            !jsUiState.tracksSelection?.subtitles?.selectedTrackId.isNullOrBlank(),
            nativePlayerState.isFullscreen,
            nativePlayerState.isInPipMode,
            jsUiState.mustShowCloseButton,
            jsUiState.playlistEnded,
            jsCurrent?.stillImage ?: ""
        )
    }
}
