package app.cover.mapper

import app.core2.empty
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import device2.DeviceType as DeviceType2

/** Format the `ChannelCover` into a `RadioPlaybackContent` type, or null if it is not a radio channel. **/
fun ChannelCover.toRadioCover(
    deviceType: DeviceType2,
): RadioPlaybackContent? {
    // A new resolver is created on every call.
    val imageUrlResolver = ImageUrlResolver.create(deviceType)

    // Returns null when the channel is not radio.
    return if (this.isRadio) {
        RadioPlaybackContent(
            id = this.id,
            name = this.texts?.firstOrNull()?.text ?: empty(),
            iconUrl = this.images?.let {
                // The cover image stays null when the channel has no images.
                imageUrlResolver.getBrandLogoImageUrl(it)
            },
            url = this.audioStreams?.firstOrNull()?.url ?: empty(),
        )
    } else null
}

fun List<ChannelCover>.applyCoverState(
    state: PlaybackState,
): List<ChannelCover> {

    return when (state) {
        is PlaybackState.Playing -> {
            // Marks only the radio cover whose id matches the playing content. Every other cover
            // is cleared.
            this.map { cover ->
                if (cover.isRadio && cover.id == state.radioPlaybackContent.id) {
                    cover.copy(
                        isPlaying = true,
                    )
                } else cover.copy(isPlaying = false)
            }
        }
        else -> {
            // Any state other than `Playing` clears the selection on every cover.
            this.map { cover ->
                cover.copy(
                    isPlaying = false,
                )
            }
        }
    }
}
