/*
 * Turns a catalog RadioChannel, together with its playback flag and click action, into the card
 * model shown in the radio channel row.
 */
package app.radio.block

import app.catalog2.RadioChannel
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import text.UiText

class RadioChannelCardMapper {

    /** Maps a [RadioChannel] to a [RadioChannelCardUiModel] for display. */
    fun toCardModel(
        channel: RadioChannel,
        isPlaying: Boolean,
        onClick: () -> Unit,
    ): RadioChannelCardUiModel {
            // The logo URL gets the ArtLogo300x123 image profile and the title is wrapped as
            // UiText, while isPlaying and onClick pass through unchanged.
            return RadioChannelCardUiModel(
                id = channel.id,
                logo = AvatarImage.urlWithProfile(channel.logoUrl, ImageSpec.ArtLogo300x123),
                title = UiText.of(channel.title),
                isPlaying = isPlaying,
                onItemClick = onClick,
            )
    }
}
