package app.favoritechannels

import kotlinx.coroutines.flow.StateFlow

/**
 *
 * @property id The identifier of the channel.
 * @property title The display title of the channel.
 * @property logoUrl The URL of the channel's logo image.
 * @property isFavourite A state flow representing whether the channel is currently marked as a favourite.
 * @property onClicked A callback invoked when the user clicks the channel's favourite icon.
 */
@Deprecated("Please integrate FavoriteChannelsLayout from `:mobile:channels`")
data class ChannelUiModel(
    val id: String,
    val title: String,
    val logoUrl: String,
    val isFavourite: StateFlow<Boolean>,
    val onClicked: () -> Unit,
)
